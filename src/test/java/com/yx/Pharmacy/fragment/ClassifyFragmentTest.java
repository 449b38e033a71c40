package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductListActivity;

import org.junit.Test;

public class ClassifyFragmentTest extends TabTest {
    @Test
    public void categoriesListedAndRowOpensTheirProducts() {
        ClassifyFragment f = open(1);
        waitFor(() -> f.lvClassify.getAdapter() != null);
        assertEquals(4, f.lvClassify.getAdapter().getCount());
        View row = f.lvClassify.getAdapter().getView(1, null, f.lvClassify);
        assertEquals("肠胃消化", text(row, R.id.tv_name));
        row.performClick();
        Intent i = started(activity, ProductListActivity.class);
        assertEquals("2", i.getStringExtra("catid"));
        assertEquals("肠胃消化", i.getStringExtra("title"));
    }
}
