/*
 * Loads the after-sale orders for the status given to newInstance, page by page, into a
 * pull-to-refresh list. onCreateView shows the loading dialog and requests page 1. Pulling down
 * resets to page 1, and pulling up asks for the next page. NetPresenter returns replies to handler
 * as 1211 or 1212, and refreshtype tells the handler whether to create, replace or extend the
 * adapter and which pull edge to close afterward.
 */
package com.yx.Pharmacy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.AfterSaleOrderAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.AfterSaleOrderDatailsModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;
import com.yx.Pharmacy.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后订单的一个页签：该status（"0"全部）的售后订单，分页
 */
public class AfterSaleOrderFragment extends Fragment {
    @BindView(R.id.lv_list) PullableListView lvList;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;
    private Unbinder unbinder;
    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private AfterSaleOrderAdapter adapter;
    /**
     * The page last requested, starting at 1.
     */
    private int pageNum;
    // 0---init 1---refresh 2---loadMore
    private int refreshtype;

    public static AfterSaleOrderFragment newInstance(String status) {
        AfterSaleOrderFragment fragment = new AfterSaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aftersaleorder, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        // NetPresenter delivers each result to handler as a message, with what set to the codes
        // given to postRequest.
        netPresenter = new NetPresenter(AfterSaleOrderFragment.class.getName(), handler);
        refreshView.setOnRefreshListener(new MyListener());
        // 新建的页面从第1页开始
        adapter = null;
        pageNum = 1;
        refreshtype = 0;
        // With refreshtype 0 the handler closes no header or footer after the reply; only this
        // dialog is closed.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        backList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // 视图已销毁，不再收起头部、底部
        handler.removeMessages(108);
        handler.removeMessages(109);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 108 and 109 return before the dialog is cancelled, since they only close the pull
            // header or footer.
            if (msg.what == 108) {//收起头部
                refreshView.refreshFinish(0);
                return;
            } else if (msg.what == 109) {//收起底部
                refreshView.loadmoreFinish(0);
                return;
            }
            loadingDialog.cancle();
            // 页面被ViewPager销毁后不再更新
            if (lvList == null) {
                return;
            }
            switch (msg.what) {
                case 1211://售后订单列表
                    BasisBean<List<AfterSaleOrderDatailsModel>> bean = (BasisBean<List<AfterSaleOrderDatailsModel>>) msg.obj;
                    // A code other than 200 only shows alertmsg; the adapter keeps its current
                    // rows.
                    if (!bean.getCode().equals("200")) {
                        ((BaseActivity) getActivity()).toastShort(bean.getAlertmsg());
                    } else if (refreshtype == 2) {
                        // Load more appends the new page; an empty page appends nothing.
                        if (bean.getData().size() == 0) {
                            ((BaseActivity) getActivity()).toastShort("没有更多了");
                        } else {
                            adapter.addData(bean.getData());
                        }
                    } else if (adapter == null) {
                        adapter = new AfterSaleOrderAdapter(getActivity(), bean.getData());
                        lvList.setAdapter(adapter);
                    } else {
                        adapter.refreshData(bean.getData());
                    }
                    break;
                case 1212:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    // A failed load more steps pageNum back. For example, if pageNum went from 2
                    // to 3 and the request failed, it returns to 2, so the next pull asks for page
                    // 3 again.
                    if (refreshtype == 2) pageNum--;
                    break;
            }
            // For a pull, the header (108) or footer (109) is closed 400 ms later; the initial
            // load has neither to close.
            if (refreshtype != 0) {
                sendEmptyMessageDelayed(refreshtype == 1 ? 108 : 109, 400);
            }
        }
    };

    /**
     * Posts order/backList with this tab's status and the current pageNum as a string, and parses
     * the reply into a list of AfterSaleOrderDatailsModel.
     */
    private void backList() {
        Map<String, String> map = new HashMap<>();
        map.put("status", getArguments().getString("status"));
        map.put("pageNum", pageNum + "");
        netPresenter.postRequest("order/backList", map, new TypeToken<BasisBean<List<AfterSaleOrderDatailsModel>>>() {}.getType(), 1211, 1212);
    }

    /**
     * Each callback sets refreshtype before sending the request, so the handler knows how to apply
     * the reply.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 1;
            pageNum = 1;
            backList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 2;
            pageNum++;
            backList();
        }
    }
}
