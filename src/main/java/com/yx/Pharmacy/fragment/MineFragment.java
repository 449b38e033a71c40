/*
 * Shows the profile tab. With a login token stored it fills in the name, company and current
 * store; otherwise it shows the login link. The view refreshes on every resume and whenever the
 * tab is shown again, so it reflects the stored login after the user returns from another screen.
 * The binding class wires onClick to the login link and five rows, and onClick opens the matching
 * screen.
 */
package com.yx.Pharmacy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.AfterSaleOrderActivity;
import com.yx.Pharmacy.activity.LoginActivity;
import com.yx.Pharmacy.activity.MyCollectionActivity;
import com.yx.Pharmacy.activity.MyCouponsActivity;
import com.yx.Pharmacy.activity.MyIntegralActivity;
import com.yx.Pharmacy.activity.SettingActivity;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.SPUtil;

/**
 * 我的：已登录显示用户，否则显示登录
 */
public class MineFragment extends Fragment {
    @BindView(R.id.ll_user) LinearLayout llUser;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_company) TextView tvCompany;
    @BindView(R.id.tv_store) TextView tvStore;
    @BindView(R.id.tv_login) TextView tvLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        // A missing or empty stored token counts as logged out. The name and company come from the
        // same preferences, and the store comes from StoreManage.
        boolean login = !TextUtils.isEmpty((String) SPUtil.getParam(getActivity(), "key_token", ""));
        // The user block and the login link always take opposite states, so exactly one of them is
        // visible.
        llUser.setVisibility(login ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            tvName.setText((String) SPUtil.getParam(getActivity(), "key_truename", ""));
            tvCompany.setText((String) SPUtil.getParam(getActivity(), "key_company", ""));
            tvStore.setText(StoreManage.newInstance().getStore());
        }
    }

    /**
     * Called through the binding listeners for tv_login and the five rl rows. Each id maps to one
     * activity class, which is launched with no extras.
     */
    public void onClick(View view) {
        Class<?> cls = null;
        switch (view.getId()) {
            case R.id.tv_login:
                cls = LoginActivity.class;
                break;
            case R.id.rl_aftersale:
                cls = AfterSaleOrderActivity.class;
                break;
            case R.id.rl_coupons:
                cls = MyCouponsActivity.class;
                break;
            case R.id.rl_collection:
                cls = MyCollectionActivity.class;
                break;
            case R.id.rl_integral:
                cls = MyIntegralActivity.class;
                break;
            case R.id.rl_setting:
                cls = SettingActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), cls));
    }
}
