package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductListActivity;

import org.junit.Test;

public class ClassifyFragmentTest extends TabTest {
    @Test
    public void categoriesListedAndRowOpensTheirProducts() {
        ClassifyFragment f = open(1);
        waitFor(() -> f.lvClassify.getAdapter() != null);
        ListAdapter a = f.lvClassify.getAdapter();
        assertEquals(4, a.getCount());
        View row = a.getView(1, null, f.lvClassify);
        assertEquals("肠胃消化", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent i = next();
        assertEquals(ProductListActivity.class.getName(), cls(i));
        assertEquals("2", i.getStringExtra("catid"));
        assertEquals("肠胃消化", i.getStringExtra("title"));
    }
}
