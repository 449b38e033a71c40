package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;

/**
 * 我的: the logged-in user or a login row, and the rows to the user's screens.
 */
public class MineFragment extends Fragment {
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_aftersale)
    RelativeLayout rlAftersale;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
    }
}
