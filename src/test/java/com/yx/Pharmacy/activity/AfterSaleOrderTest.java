package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.adapter.OrderPageAdapter;
import com.yx.Pharmacy.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AfterSaleOrderTest extends ServerTest {
    private static ListView list(ViewPager vp, int i) {
        Fragment f = ((OrderPageAdapter) vp.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_list)).getAdapter() != null);
        return f.getView().findViewById(R.id.lv_list);
    }

    @Test
    public void tabListsItsStatusAndRowOpensDetails() throws Exception {
        login();
        AfterSaleOrderActivity a = Robolectric.buildActivity(AfterSaleOrderActivity.class,
                new Intent(BaseApplication.getContext(), AfterSaleOrderActivity.class)).setup().get();
        ViewPager vp = a.findViewById(R.id.vp_page);
        assertEquals(0, list(vp, 1).getAdapter().getCount()); // "7": none pending
        ListView all = list(vp, 0);
        waitFor(() -> all.getChildCount() == 1);
        View row = all.getChildAt(0);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AfterSaleOrderDatailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1001", next.getStringExtra("orderid"));

        a.findViewById(R.id.tv_notdelivery).performClick(); // "9"
        idle();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(0xfff10215, a.tvNotdelivery.getCurrentTextColor());
        assertEquals(1, list(vp, 2).getAdapter().getCount());
    }

    @Test
    public void pullUpAppendsNextPage() throws Exception {
        String token = login();
        for (int i = 0; i < 10; i++) {
            post("order/back", "token=" + token + "&orderid=O1002&type=1&reason=" + i);
        }
        AfterSaleOrderActivity a = Robolectric.buildActivity(AfterSaleOrderActivity.class,
                new Intent(BaseApplication.getContext(), AfterSaleOrderActivity.class)).setup().get();
        ListView all = list(((ViewPager) a.findViewById(R.id.vp_page)), 0);
        assertEquals(10, all.getAdapter().getCount());
        all.setSelection(9);
        idle();
        View pull = (View) all.getParent();
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
        waitFor(() -> all.getAdapter().getCount() == 11);
    }

    @Test
    public void detailsShowFieldsAndAllTogglesGoods() throws Exception {
        login();
        Intent intent = new Intent(BaseApplication.getContext(), AfterSaleOrderDatailsActivity.class);
        intent.putExtra("orderid", "B1001");
        AfterSaleOrderDatailsActivity a = Robolectric.buildActivity(AfterSaleOrderDatailsActivity.class, intent).setup().get();
        waitFor(() -> "B1001".contentEquals(a.tvOrderid2.getText()));
        assertEquals("O1002", a.tvOrderid1.getText().toString());
        assertEquals("仅退款", a.tvWay.getText().toString());
        assertEquals("包装破损", a.tvWhy.getText().toString());
        assertEquals(View.VISIBLE, a.llAll.getVisibility());
        assertEquals(0, a.lvGoods.getAdapter().getCount());

        a.llAll.performClick();
        idle();
        assertEquals(2, a.lvGoods.getAdapter().getCount());
        assertEquals("收起清单", a.tvOpen.getText().toString());
        a.llAll.performClick();
        idle();
        assertEquals(0, a.lvGoods.getAdapter().getCount());
        assertEquals("展开清单", a.tvOpen.getText().toString());
    }
}
