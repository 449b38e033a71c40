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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.adapter.CartCouponsAdapter;
import com.yx.Pharmacy.adapter.ShoppingCartAdapter;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;
import com.yx.Pharmacy.util.DialogManage;
import com.yx.Pharmacy.view.LoadingDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 需求单: the cart grouped by store. Picked goods become an order (order/create) or are removed
 * (cart/del); each store's 领券 shows its coupons.
 */
public class DemandFragment extends Fragment {
    @BindView(R.id.lv_list)
    PullableListView lvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.iv_allpick)
    ImageView ivAllpick;
    @BindView(R.id.ll_allpick)
    LinearLayout llAllpick;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private MyListener myListenr;
    private ShoppingCartAdapter adapter;
    private CartCouponsAdapter couponsAdapter;
    // The id of the coupon being received; setType swaps it for the new one.
    private String receiveCouponid;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 120://领取优惠券
                    Map map = (Map) msg.obj;
                    ShoppingCartModel.couponList coupon = (ShoppingCartModel.couponList) map.get("coupon");
                    // A held coupon shows 使用: nothing to receive.
                    if (!coupon.isSave) {
                        receiveCoupon(coupon.couponid);
                    }
                    break;
                case 121://勾选变化
                    showAllpick();
                    break;
                case 122://店铺领券
                    ShoppingCartModel store = (ShoppingCartModel) msg.obj;
                    couponsAdapter = DialogManage.getInstance().showCoupons(getActivity(), store.couponList,
                            adapter.getPickedPrice(store), handler, store.storeid);
                    break;
                case 1301://需求单列表
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean<List<ShoppingCartModel>> bean = (BasisBean<List<ShoppingCartModel>>) msg.obj;
                        if ("200".equals(bean.getCode())) {
                            showCart(bean.getData());
                        } else {
                            // 401 请先登录 lands here too
                            toastShort(bean.getAlertmsg());
                            showCart(null);
                        }
                    }
                    myListenr.refreshSucceed();
                    break;
                case 1303://生成订单
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean<String> bean = (BasisBean<String>) msg.obj;
                        if ("200".equals(bean.getCode())) {
                            Intent intent = new Intent(getActivity(), OrderDatailsActivity.class);
                            intent.putExtra("orderid", bean.getData());
                            startActivity(intent);
                            cartList();
                        } else {
                            toastShort(bean.getAlertmsg());
                        }
                    }
                    break;
                case 1305://删除
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean<String> bean = (BasisBean<String>) msg.obj;
                        if ("200".equals(bean.getCode())) {
                            cartList();
                        } else {
                            toastShort(bean.getAlertmsg());
                        }
                    }
                    break;
                case 1307://领券结果
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean<String> bean = (BasisBean<String>) msg.obj;
                        if ("200".equals(bean.getCode())) {
                            couponsAdapter.setType(receiveCouponid, bean.getData());
                        } else {
                            toastShort(bean.getAlertmsg());
                        }
                    }
                    break;
                case 1302:
                    myListenr.refreshSucceed();
                    // falls through
                case 1304:
                case 1306:
                case 1308:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand, container, false);
        ButterKnife.bind(this, view);
        netPresenter = new NetPresenter(DemandFragment.class.getName(), handler);
        loadingDialog = new LoadingDialog(getActivity());
        myListenr = new MyListener();
        refreshView.setOnRefreshListener(myListenr);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allpick:
                if (adapter != null) {
                    adapter.setAllPick(!adapter.isAllPick());
                    showAllpick();
                }
                break;
            case R.id.tv_submit:
                if (hasPicked()) {
                    postCartids("order/create", 1303, 1304);
                }
                break;
            case R.id.tv_cancle:
                if (hasPicked()) {
                    postCartids("cart/del", 1305, 1306);
                }
                break;
        }
    }

    private boolean hasPicked() {
        if (adapter == null || adapter.getPickedCartids().length() == 0) {
            toastShort("请选择商品");
            return false;
        }
        return true;
    }

    private void showCart(List<ShoppingCartModel> list) {
        if (adapter == null) {
            adapter = new ShoppingCartAdapter(getActivity(), list, handler);
            lvList.setAdapter(adapter);
        } else {
            adapter.refreshData(list);
        }
        boolean empty = list == null || list.size() == 0;
        ll_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        rlBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
        showAllpick();
    }

    private void showAllpick() {
        ivAllpick.setImageResource(adapter.isAllPick() ? R.drawable.icon_pick : R.drawable.icon_unpick);
    }

    //需求单列表
    private void cartList() {
        Map<String, String> map = new HashMap<>();
        Type type = new TypeToken<BasisBean<List<ShoppingCartModel>>>() {
        }.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("cart/lists", map, type, 1301, 1302);
    }

    //生成订单 / 删除: the picked cartids
    private void postCartids(String path, int okWhat, int failWhat) {
        Map<String, String> map = new HashMap<>();
        map.put("cartids", adapter.getPickedCartids());
        Type type = new TypeToken<BasisBean<String>>() {
        }.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest(path, map, type, okWhat, failWhat);
    }

    //领取优惠券
    private void receiveCoupon(String couponid) {
        receiveCouponid = couponid;
        Map<String, String> map = new HashMap<>();
        map.put("couponid", couponid);
        Type type = new TypeToken<BasisBean<String>>() {
        }.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("coupon/receive", map, type, 1307, 1308);
    }

    private void toastShort(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        private PullToRefreshLayout pullToRefreshLayout;

        public void refreshSucceed() {
            refreshHandler.sendEmptyMessageDelayed(108, 400);
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            cartList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            // No paging: only close the footer.
            refreshHandler.sendEmptyMessageDelayed(109, 400);
        }

        private Handler refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 108:
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.refreshFinish(0);
                        }
                        break;
                    case 109:
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                        break;
                }
            }
        };
    }
}
