package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;

/**
 * 分类: product/category as a list; a row opens ProductListActivity.
 */
public class ClassifyFragment extends Fragment {
    @BindView(R.id.lv_classify)
    ListView lvClassify;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
