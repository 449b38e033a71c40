/*
 * Shows the demand list grouped by store, lets the user pick items to turn into an order or
 * delete, and lets them claim store coupons. Each server call goes through netPresenter, and its
 * reply comes back to the handler as a numbered message. The cart adapter and the coupon dialog
 * are also given the handler, and cases 120 to 122 serve their messages. The list reloads on
 * resume, when the fragment is shown again, on pull-down, and after an order or a delete succeeds.
 */
package com.yx.Pharmacy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.adapter.CartCouponsAdapter;
import com.yx.Pharmacy.adapter.ShoppingCartAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;
import com.yx.Pharmacy.util.DialogManage;
import com.yx.Pharmacy.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 需求单：按店铺分组，勾选的商品生成订单或删除
 */
public class DemandFragment extends Fragment {
    @BindView(R.id.lv_list) PullableListView lvList;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;
    @BindView(R.id.iv_allpick) ImageView ivAllpick;
    @BindView(R.id.ll_allpick) LinearLayout llAllpick;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.tv_cancle) TextView tvCancle;
    @BindView(R.id.rl_btn) RelativeLayout rlBtn;
    @BindView(R.id.ll_null) LinearLayout ll_null;

    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private ShoppingCartAdapter adapter;
    private CartCouponsAdapter couponsAdapter;
    // 正在领取的券，领到后setType换成新id
    private String receiveCouponid;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 108 only collapses the pull-to-refresh header. It returns before the dialog is
            // cancelled because no request stands behind it.
            if (msg.what == 108) {//收起头部
                refreshView.refreshFinish(0);
                return;
            }
            loadingDialog.cancle();
            switch (msg.what) {
                case 120://领取优惠券
                    // msg.obj is a Map that holds the tapped couponList under the key coupon.
                    ShoppingCartModel.couponList coupon = (ShoppingCartModel.couponList) ((Map) msg.obj).get("coupon");
                    // 已领取的显示"使用"，不再领取
                    if (!coupon.isSave) {
                        receiveCouponid = coupon.couponid;
                        request("coupon/receive", "couponid", coupon.couponid, 1307, 1308);
                    }
                    break;
                case 121://勾选变化
                    showAllpick();
                    break;
                case 122://店铺领券
                    ShoppingCartModel store = (ShoppingCartModel) msg.obj;
                    // The dialog gets the store's coupons, the store's picked total from the
                    // adapter, and this handler. Its adapter is kept so that the 1307 reply can
                    // update the claimed row.
                    couponsAdapter = DialogManage.getInstance().showCoupons(getActivity(), store.couponList,
                            adapter.getPickedPrice(store), handler, store.storeid);
                    break;
                case 1301://需求单列表
                    // A rejected reply passes null to showCart, which then shows the empty view.
                    showCart(((BaseActivity) getActivity()).isOk(msg.obj) ? ((BasisBean<List<ShoppingCartModel>>) msg.obj).getData() : null);
                    // Whatever the result, the header is collapsed 400 ms later through message
                    // 108.
                    sendEmptyMessageDelayed(108, 400);
                    break;
                case 1303://生成订单
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        // The data string is the new order id, which opens the order details
                        // screen; the list is then reloaded from the server.
                        startActivity(new Intent(getActivity(), OrderDatailsActivity.class).putExtra("orderid", ((BasisBean<String>) msg.obj).getData()));
                        cartList();
                    }
                    break;
                case 1305://删除
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        cartList();
                    }
                    break;
                case 1307://领券结果
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        // receiveCouponid picks the row, and the returned string is the new id
                        // given to it.
                        couponsAdapter.setType(receiveCouponid, ((BasisBean<String>) msg.obj).getData());
                    }
                    break;
                case 1302:
                    // Only a list failure collapses the header; it then falls through to the busy
                    // toast that all four failure codes share.
                    sendEmptyMessageDelayed(108, 400);
                case 1304:
                case 1306:
                case 1308:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand, container, false);
        ButterKnife.bind(this, view);
        netPresenter = new NetPresenter(DemandFragment.class.getName(), handler);
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        refreshView.setOnRefreshListener(new MyListener());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the fragment sits hidden among the tabs, so the list loads
        // only when it is visible; onHiddenChanged covers the reveal.
        if (!isHidden()) {
            cartList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            cartList();
        }
    }

    @OnClick({R.id.ll_allpick, R.id.tv_submit, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allpick:
                if (adapter != null) {
                    // Toggles every item at once and refreshes the check icon. The click does
                    // nothing until the first list reply has created adapter.
                    adapter.setAllPick(!adapter.isAllPick());
                    showAllpick();
                }
                break;
            case R.id.tv_submit:
                if (hasPicked()) {
                    // The picked cart ids come as one string, sent as cartids; hasPicked treats an
                    // empty string as nothing picked.
                    request("order/create", "cartids", adapter.getPickedCartids(), 1303, 1304);
                }
                break;
            case R.id.tv_cancle:
                if (hasPicked()) {
                    request("cart/del", "cartids", adapter.getPickedCartids(), 1305, 1306);
                }
                break;
        }
    }

    private boolean hasPicked() {
        if (adapter == null || adapter.getPickedCartids().length() == 0) {
            ((BaseActivity) getActivity()).toastShort("请选择商品");
            return false;
        }
        return true;
    }

    private void showCart(List<ShoppingCartModel> list) {
        // The adapter is built on the first reply and reused after that, so later replies only
        // swap its data.
        if (adapter == null) {
            adapter = new ShoppingCartAdapter(getActivity(), list, handler);
            lvList.setAdapter(adapter);
        } else {
            adapter.refreshData(list);
        }
        boolean empty = list == null || list.size() == 0;
        ll_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The pick-all and action bar is hidden while the list is empty.
        rlBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
        showAllpick();
    }

    /**
     * Needs adapter to exist. showCart calls it after creating the adapter, and the ll_allpick
     * click calls it only when adapter is set.
     */
    private void showAllpick() {
        ivAllpick.setImageResource(adapter.isAllPick() ? R.drawable.icon_pick : R.drawable.icon_unpick);
    }

    private void cartList() {
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        // Sends an empty body; the reply is a list of stores, each one a ShoppingCartModel.
        netPresenter.postRequest("cart/lists", new HashMap<String, String>(), new TypeToken<BasisBean<List<ShoppingCartModel>>>() {}.getType(), 1301, 1302);
    }

    //生成订单、删除（cartids），领取优惠券（couponid）
    private void request(String path, String key, String value, int okWhat, int failWhat) {
        // All three callers expect a BasisBean with a string payload, such as the order id for
        // order/create or the new coupon id for coupon/receive.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest(path, map, new TypeToken<BasisBean<String>>() {}.getType(), okWhat, failWhat);
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            cartList();
        }

        /**
         * Left empty, so pulling up loads nothing more.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }
    }
}
