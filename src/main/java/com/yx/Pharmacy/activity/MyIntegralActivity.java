/*
 * Shows the user's points balance, its explanatory texts and a paged list of records with
 * pull-to-refresh and load-more, and lets the user redeem points for coupons. All requests go
 * through NetPresenter and come back on the handler. The codes are 1401/1402 for a points page,
 * 1403/1404 for the redeemable coupon list and 1405/1406 for claiming a coupon; 120 arrives when a
 * coupon in the dialog is tapped. pageNum and refreshtype are shared by the refresh listener, the
 * request and the reply, so the reply knows whether to replace or append records and which pull
 * view to collapse. A successful claim resets to page 1 and reloads everything.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.CartCouponsAdapter;
import com.yx.Pharmacy.adapter.IntegralAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.IntegralModel;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;
import com.yx.Pharmacy.util.DialogManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.iv_goback) ImageView ivGoback;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_ts) TextView tv_ts;
    @BindView(R.id.tv_use) TextView tv_use;
    @BindView(R.id.tv_instructions) TextView tv_instructions;
    @BindView(R.id.tv_jf) TextView tv_jf;
    @BindView(R.id.rl_liwu) RelativeLayout rlLiwu;
    @BindView(R.id.lv_list) PullableListView lvList;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;

    private NetPresenter netPresenter;
    private IntegralAdapter adapter;
    /**
     * Returned when the coupon dialog opens in message 1403, and used in 1405 to mark the claimed
     * coupon.
     */
    private CartCouponsAdapter couponsAdapter;
    /**
     * Id of the coupon whose claim is in flight, so the 1405 reply knows which coupon to mark.
     */
    private String receiveId;
    /**
     * 1-based page number sent to user/integral. Load-more increments it before the request, and
     * the increment is undone when that page fails or comes back empty.
     */
    private int pageNum = 1;
    // 0---init 1---refresh 2---loadMore
    private int refreshtype = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myintegral;
    }

    @Override
    protected void init() {
        tv_title.setText("我的积分");
        netPresenter = new NetPresenter(MyIntegralActivity.class.getName(), handler);
        refreshView.setOnRefreshListener(new MyListener());
        // Only the first load shows the blocking dialog; the pull listener reloads without opening
        // it.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        integral();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 108 and 109 are sent by refreshType itself, not by the network, so they return
            // before the loading dialog is closed.
            if (msg.what == 108) {//收起头部
                refreshView.refreshFinish(0);
                return;
            } else if (msg.what == 109) {//收起底部
                refreshView.loadmoreFinish(0);
                return;
            }
            loadingDialog.cancle();
            switch (msg.what) {
                case 1401://积分
                    if (isOk(msg.obj)) {
                        initView(((BasisBean<IntegralModel>) msg.obj).getData());
                    }
                    // Called after both accepted and rejected replies, so the pull header or
                    // footer collapses either way.
                    refreshType();
                    break;
                case 1402:
                    toastShort("系统繁忙");
                    // A failed load-more undoes its increment so the next pull asks for the same
                    // page again: from page 3 a failure sets pageNum back to 2, and the next
                    // load-more requests page 3.
                    if (refreshtype == 2) pageNum--;
                    refreshType();
                    break;
                case 1403://积分兑换的优惠券
                    if (isOk(msg.obj)) {
                        couponsAdapter = DialogManage.getInstance().showCoupons(MyIntegralActivity.this,
                                ((BasisBean<List<ShoppingCartModel.couponList>>) msg.obj).getData(), 0, handler, "");
                    }
                    break;
                case 1405://领取
                    if (isOk(msg.obj)) {
                        couponsAdapter.setType(receiveId, ((BasisBean<String>) msg.obj).getData());
                        // 积分已扣除，重新加载积分和记录
                        pageNum = 1;
                        // refreshtype 0 makes initView replace the list and makes refreshType skip
                        // the delayed collapse.
                        refreshtype = 0;
                        integral();
                    }
                    break;
                case 1404:
                case 1406:
                    toastShort("系统繁忙");
                    break;
                case 120://领券
                    ShoppingCartModel.couponList coupon = (ShoppingCartModel.couponList) ((Map) msg.obj).get("coupon");
                    // Coupons already claimed are skipped, so tapping them sends no request.
                    if (!coupon.isSave) {
                        couponReceive(coupon.couponid);
                    }
                    break;
            }
        }
    };

    private void initView(IntegralModel data) {
        // The header texts are updated from every page, including pages that are appended.
        tvNum.setText(data.credit + "");
        tv_ts.setText(data.ts);
        tv_use.setText(data.use);
        tv_instructions.setText(data.instructions);
        if (refreshtype == 2) {
            // A missing or empty page ends load-more: the page number goes back by one and nothing
            // is appended.
            if (data.records == null || data.records.size() == 0) {
                pageNum--;
                toastShort("没有更多了");
            } else {
                adapter.addData(data.records);
            }
        } else if (adapter == null) {
            adapter = new IntegralAdapter(this, data.records);
            lvList.setAdapter(adapter);
        } else {
            adapter.refreshData(data.records);
        }
    }

    @OnClick({R.id.iv_goback, R.id.rl_liwu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.rl_liwu:
                creditList();
                break;
        }
    }

    private void integral() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        netPresenter.postRequest("user/integral", map, new TypeToken<BasisBean<IntegralModel>>() {}.getType(), 1401, 1402);
    }

    private void creditList() {
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("coupon/creditList", new HashMap<String, String>(),
                new TypeToken<BasisBean<List<ShoppingCartModel.couponList>>>() {}.getType(), 1403, 1404);
    }

    private void couponReceive(String couponid) {
        receiveId = couponid;
        Map<String, String> map = new HashMap<>();
        map.put("couponid", couponid);
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("coupon/receive", map, new TypeToken<BasisBean<String>>() {}.getType(), 1405, 1406);
    }

    private void refreshType() {
        if (refreshtype != 0) {
            // After 400 ms, collapses the header for a refresh (108) or the footer for a load-more
            // (109); the initial load (0) has no pull view to collapse.
            handler.sendEmptyMessageDelayed(refreshtype == 1 ? 108 : 109, 400);
        }
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A refresh restarts from page 1, and its reply replaces the list.
            refreshtype = 1;
            pageNum = 1;
            integral();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 2;
            // pageNum is advanced before the request so the reply, and any rollback, work with the
            // page that was actually asked for.
            pageNum++;
            integral();
        }
    }
}
