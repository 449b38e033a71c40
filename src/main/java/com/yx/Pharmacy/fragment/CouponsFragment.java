/*
 * Shows one tab of the user's coupons. The tab type given to newInstance is posted to
 * coupon/myCoupon from onCreateView, with the activity's shared loading dialog open. The reply
 * comes back to the handler as message 1201 or 1202, and the handler closes the dialog, then fills
 * the list and toggles the empty text. onDestroyView unbinds the views, which leaves lvList null
 * for any reply that arrives later.
 */
package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.MyCouponsAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠券的一个页签：type "1"未使用 "2"已使用 "3"已过期
 */
public class CouponsFragment extends Fragment {
    @BindView(R.id.lv_list) ListView lvList;
    @BindView(R.id.tv_null) TextView tvNull;
    private Unbinder unbinder;
    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;

    /**
     * The type is kept in the arguments bundle, which Android restores when it recreates the
     * fragment; myCoupon reads it back from there.
     */
    public static CouponsFragment newInstance(String type) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Borrows the host activity's dialog, so the host must be a BaseActivity.
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        netPresenter = new NetPresenter(CouponsFragment.class.getName(), handler);
        myCoupon();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is cancelled before the view check, so a reply that arrives after the
            // view is gone still closes it.
            loadingDialog.cancle();
            // 页面被ViewPager销毁后不再更新
            if (lvList == null) {
                return;
            }
            switch (msg.what) {
                case 1201://优惠券列表
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        List<ShoppingCartModel.couponList> list = ((BasisBean<List<ShoppingCartModel.couponList>>) msg.obj).getData();
                        lvList.setAdapter(new MyCouponsAdapter(getActivity(), list));
                        // An empty list still gets an adapter, so the list shows no rows and
                        // tv_null takes its place.
                        tvNull.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case 1202:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    break;
            }
        }
    };

    private void myCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("type", getArguments().getString("type"));
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        // The reply is parsed as a BasisBean holding a list of couponList; 1201 and 1202 are the
        // success and failure codes the handler switches on.
        netPresenter.postRequest("coupon/myCoupon", map, new TypeToken<BasisBean<List<ShoppingCartModel.couponList>>>() {}.getType(), 1201, 1202);
    }
}
