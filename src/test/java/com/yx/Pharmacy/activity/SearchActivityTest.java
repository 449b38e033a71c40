package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;

/** Job 8: hot words, suggestions, searching and the history. */
public class SearchActivityTest extends ServerTest {

    private static SearchActivity open() {
        SearchActivity a = start(SearchActivity.class);
        waitFor(() -> !a.loadingDialog.isShowing());
        return a;
    }

    private static String searched(SearchActivity a) {
        idle();
        String keyword = started(a, ProductListActivity.class).getStringExtra("keyword");
        assertTrue(a.isFinishing());
        return keyword;
    }

    @Test
    public void hotTagsAndSuggestionsOpenTheirResults() {
        JsonArray hot = post("product/hotSearch", "").getAsJsonArray("data");
        SearchActivity a = open();
        idle();
        assertEquals(hot.size(), a.rvHot.getAdapter().getItemCount());
        TextView tag = (TextView) a.rvHot.getChildAt(0);
        assertEquals(hot.get(0).getAsString(), tag.getText().toString());
        tag.performClick();
        assertEquals(hot.get(0).getAsString(), searched(a));

        String typed = hot.get(0).getAsString().substring(0, 1);
        JsonArray keys = post("product/searchKey", "keyword=" + typed).getAsJsonArray("data");
        SearchActivity b = open();
        b.etSearch.setText(typed);
        waitFor(() -> b.rlSearch.getVisibility() == View.VISIBLE);
        assertEquals(keys.size(), b.lvSearch.getAdapter().getCount());
        b.lvSearch.getAdapter().getView(0, null, b.lvSearch).performClick();
        assertEquals(keys.get(0).getAsJsonObject().get("keyword").getAsString(), searched(b));
    }

    @Test
    public void imeSearchKeepsHistoryNewestFirstWithoutRepeatsUntilCleared() {
        for (String word : new String[]{"感冒", "维生素", "感冒"}) {
            SearchActivity a = open();
            a.etSearch.setText(word);
            a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(word, searched(a));
        }
        assertEquals("[\"维生素\",\"感冒\"]", SPUtil.getParam(BaseApplication.getContext(), "search_history", ""));
        SearchActivity a = open();
        idle();
        assertEquals(2, a.rvHistory.getAdapter().getItemCount());
        assertEquals("维生素", ((TextView) a.rvHistory.getChildAt(0)).getText().toString());
        a.tvClearHistory.performClick();
        assertEquals(0, a.rvHistory.getAdapter().getItemCount());
        assertEquals("", SPUtil.getParam(BaseApplication.getContext(), "search_history", ""));
    }
}
