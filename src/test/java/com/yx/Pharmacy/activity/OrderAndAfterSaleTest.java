/*
 * Runs order and after-sale flows against the stub server after logging in. An order awaiting
 * delivery is confirmed, becomes done, and then files an after-sale request that the server
 * records. A cancelled order's buy-again button puts its goods back in the demand list, and a
 * blank reason is refused before any request is sent. The after-sale tabs and details screen are
 * checked for their fields, their status filtering and the goods toggle. The helpers wait on
 * screen state, never on fixed delays.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.adapter.OrderPageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Order details, applying for after-sale, the after-sale lists and details. */
public class OrderAndAfterSaleTest extends ServerTest {
    private static OrderDatailsActivity order(String orderid) {
        OrderDatailsActivity a = start(OrderDatailsActivity.class, "orderid", orderid);
        // Both conditions are waited on so that later taps meet a loaded screen with no dialog
        // open.
        waitFor(() -> orderid.contentEquals(a.tvOrdersn.getText()) && !a.loadingDialog.isShowing());
        return a;
    }

    private static JsonArray backs(String token) {
        return post("order/backList", "token=" + token + "&status=0&pageNum=1").getAsJsonArray("data");
    }

    private static ListView list(ViewPager vp, int i) {
        Fragment f = ((OrderPageAdapter) vp.getAdapter()).getItem(i);
        // Waits for both the fragment's view and its list adapter, since neither exists until the
        // pager has built that page.
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_list)).getAdapter() != null);
        return f.getView().findViewById(R.id.lv_list);
    }

    @Test
    public void confirmedOrderIsDoneAndItsAfterSaleIsFiled() {
        String token = login();
        OrderDatailsActivity a = order("O1001");
        assertEquals("待收货", a.tvState.getText().toString());
        assertEquals("确认订单", a.tvSave.getText().toString());
        // The goods list starts collapsed, and tapping llAll shows both goods.
        assertEquals(View.GONE, a.lvGoods.getVisibility());
        a.llAll.performClick();
        idle();
        assertEquals(View.VISIBLE, a.lvGoods.getVisibility());
        assertEquals(2, a.lvGoods.getAdapter().getCount());

        a.tvSave.performClick();
        waitFor(() -> "已完成".contentEquals(a.tvState.getText()) && !a.loadingDialog.isShowing());
        assertEquals("申请售后", a.tvSave.getText().toString());
        a.tvSave.performClick();
        // Builds the after-sale screen from the very intent the order screen started, so its
        // extras match what a real tap would pass.
        AfterSalesActivity s = Robolectric.buildActivity(AfterSalesActivity.class,
                started(a, AfterSalesActivity.class)).setup().get();
        // Picks type 2, which is checked below as the record's type.
        s.findViewById(R.id.ll_type2).performClick();
        idle();
        s.etReason.setText("少发一盒");
        s.findViewById(R.id.tv_submit).performClick();
        // The test treats the activity finishing as the sign that the submission was accepted.
        waitFor(s::isFinishing);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        // The new record is expected first in the list, ahead of the seeded one.
        JsonObject b = backs(token).get(0).getAsJsonObject();
        assertEquals("O1001", b.get("orderid").getAsString());
        assertEquals("7", b.get("status").getAsString());
        assertEquals("2", b.get("type").getAsString());
        assertEquals("少发一盒", b.get("reason").getAsString());
    }

    @Test
    public void buyAgainPutsACancelledOrdersGoodsBackInTheDemandList() {
        String token = login();
        OrderDatailsActivity a = order("O1003");
        assertEquals("已取消", a.tvState.getText().toString());
        assertEquals("再次采购", a.tvSave.getText().toString());
        a.tvSave.performClick();
        waitFor(() -> "已将1种商品加入需求单".equals(ShadowToast.getTextOfLatestToast()));
        // Searches the raw text of the cart reply for item 301 instead of parsing it.
        assertTrue(post("cart/lists", "token=" + token).toString().contains("\"itemid\":\"301\""));
    }

    @Test
    public void emptyReasonRefusedWithoutRequest() {
        String token = login();
        AfterSalesActivity a = start(AfterSalesActivity.class, "orderid", "O1002");
        // A reason made only of spaces must be treated as empty.
        a.etReason.setText("  ");
        a.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        // The server still holds only its one seeded record, which shows that no request was sent.
        assertEquals(1, backs(token).size());
    }

    @Test
    public void afterSaleTabListsItsStatusAndRowOpensDetails() {
        login();
        AfterSaleOrderActivity a = start(AfterSaleOrderActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_page);
        assertEquals(0, list(vp, 1).getAdapter().getCount()); // "7": none pending
        ListView all = list(vp, 0);
        // Waits for a laid-out row because the row is clicked next.
        waitFor(() -> all.getChildCount() == 1);
        View row = all.getChildAt(0);
        assertEquals("已完成", text(row, R.id.tv_state));
        row.findViewById(R.id.rl_item).performClick();
        assertEquals("B1001", started(a, AfterSaleOrderDatailsActivity.class).getStringExtra("orderid"));

        a.findViewById(R.id.tv_notdelivery).performClick(); // "9"
        idle();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(0xfff10215, a.tvNotdelivery.getCurrentTextColor());
        // The one seeded record is the single row under tab 2's filter.
        assertEquals(1, list(vp, 2).getAdapter().getCount());
    }

    @Test
    public void afterSaleDetailsShowFieldsAndAllTogglesGoods() {
        login();
        AfterSaleOrderDatailsActivity a = start(AfterSaleOrderDatailsActivity.class, "orderid", "B1001");
        waitFor(() -> "B1001".contentEquals(a.tvOrderid2.getText()));
        assertEquals("O1002", a.tvOrderid1.getText().toString());
        assertEquals("仅退款", a.tvWay.getText().toString());
        assertEquals("包装破损", a.tvWhy.getText().toString());
        // The toggle row shows even though the goods list starts empty, and each tap of llAll
        // switches between two rows and none and flips the label.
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
