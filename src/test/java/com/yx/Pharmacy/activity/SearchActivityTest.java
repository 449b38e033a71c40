/*
 * Exercises SearchActivity: hot tags from the server, live suggestions while text is typed,
 * searching from the keyboard, and the history kept under the search_history preference. open
 * waits for the loading dialog to close so the first server replies are in. searched then returns
 * the keyword handed to ProductListActivity and checks that the search screen finished.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;

/** Hot words, suggestions, searching and the history. */
public class SearchActivityTest extends ServerTest {
    private static SearchActivity open() {
        SearchActivity a = start(SearchActivity.class);
        // Waiting on the loading dialog lets the hot-word reply arrive before rvHot is read.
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
        SearchActivity a = open();
        idle();
        assertEquals(5, a.rvHot.getAdapter().getItemCount());
        TextView tag = (TextView) a.rvHot.getChildAt(0);
        assertEquals("感冒灵", tag.getText().toString());
        tag.performClick();
        assertEquals("感冒灵", searched(a));

        SearchActivity b = open();
        b.etSearch.setText("感");
        // One typed character shows the suggestion panel with two matches. The hotSearch check
        // confirms that typing alone does not add the fragment to the hot words.
        waitFor(() -> b.rlSearch.getVisibility() == View.VISIBLE);
        assertEquals(2, b.lvSearch.getAdapter().getCount());
        assertFalse(post("product/hotSearch", "").get("data").toString().contains("\"感\""));
        b.lvSearch.getAdapter().getView(0, null, b.lvSearch).performClick();
        assertEquals("感冒灵颗粒", searched(b));
    }

    @Test
    public void imeSearchKeepsHistoryNewestFirstWithoutRepeatsUntilCleared() {
        // Searching 感冒, 维生素, 感冒 stores ["维生素","感冒"]. 维生素 goes in front of 感冒, and the repeated 感冒
        // is dropped, so it keeps its old place.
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
        // Clearing empties both the shown list and the stored value, which becomes "".
        a.tvClearHistory.performClick();
        assertEquals(0, a.rvHistory.getAdapter().getItemCount());
        assertEquals("", SPUtil.getParam(BaseApplication.getContext(), "search_history", ""));
    }
}
