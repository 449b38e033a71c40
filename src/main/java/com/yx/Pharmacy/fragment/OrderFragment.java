package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;

/**
 * 订单: order/lists paged with pull to refresh / load more.
 */
public class OrderFragment extends Fragment {
    @BindView(R.id.lv_order)
    PullableListView lvOrder;
    @BindView(R.id.refresh_order)
    PullToRefreshLayout refreshOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
