/*
 * Shows the user's orders page by page, with pull-to-refresh and load-more. refreshtype and
 * pageNum together record what the running request is. firstPage resets to page 1 with the loading
 * dialog, pull-down resets to page 1 without it, and load-more moves to the next page. The handler
 * uses refreshtype to choose between replacing and appending rows, and to decide which pull edge
 * to collapse afterwards.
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

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.OrderListAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.OrderDatailsModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;
import com.yx.Pharmacy.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends Fragment {
    @BindView(R.id.lv_order) PullableListView lvOrder;
    @BindView(R.id.refresh_order) PullToRefreshLayout refreshOrder;

    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private OrderListAdapter adapter;

    /**
     * The page sent with the next request; it starts at 1.
     */
    private int pageNum = 1;
    // 0---init 1---refresh 2---loadMore
    private int refreshtype;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 108) {//收起头部
                refreshOrder.refreshFinish(0);
                return;
            } else if (msg.what == 109) {//收起底部
                refreshOrder.loadmoreFinish(0);
                return;
            }
            // Cancelled on every list reply, although only firstPage opens it.
            loadingDialog.cancle();
            switch (msg.what) {
                case 1311://订单列表
                    BasisBean<List<OrderDatailsModel>> bean = (BasisBean<List<OrderDatailsModel>>) msg.obj;
                    // The code is checked against 200 directly, so a rejection shows the server's
                    // alertmsg. An empty page stops before the adapter, so a refresh that returns
                    // nothing keeps the old rows and only shows a toast.
                    if (!"200".equals(bean.getCode())) {
                        ((BaseActivity) getActivity()).toastShort(bean.getAlertmsg());
                    } else if (bean.getData().size() == 0) {
                        ((BaseActivity) getActivity()).toastShort("没有更多了");
                    } else if (adapter == null) {
                        // The first non-empty page creates the adapter, whatever refreshtype is.
                        // After that, load-more appends rows and anything else replaces them.
                        adapter = new OrderListAdapter(getActivity(), bean.getData());
                        lvOrder.setAdapter(adapter);
                    } else if (refreshtype == 2) {
                        adapter.addData(bean.getData());
                    } else {
                        adapter.refreshData(bean.getData());
                    }
                    break;
                case 1312:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    // A failed load-more steps pageNum back so the next one asks for the same
                    // page. For example, if page 3 fails, pageNum returns to 2 and the next pull
                    // asks for 3 again.
                    if (refreshtype == 2) pageNum--;
                    break;
            }
            // The first load (0) has no pull edge open. A refresh collapses the header through 108
            // and a load-more collapses the footer through 109, both 400 ms after the reply.
            if (refreshtype != 0) {
                sendEmptyMessageDelayed(refreshtype == 1 ? 108 : 109, 400);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        netPresenter = new NetPresenter(OrderFragment.class.getName(), handler);
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        refreshOrder.setOnRefreshListener(new MyListener());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on resume when visible, and again whenever the fragment is shown.
        if (!isHidden()) {
            firstPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            firstPage();
        }
    }

    private void firstPage() {
        refreshtype = 0;
        pageNum = 1;
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        orderList();
    }

    private void orderList() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string.
        map.put("pageNum", pageNum + "");
        netPresenter.postRequest("order/lists", map, new TypeToken<BasisBean<List<OrderDatailsModel>>>() {}.getType(), 1311, 1312);
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // refreshtype is set before the request so the handler knows how to treat the reply.
            refreshtype = 1;
            pageNum = 1;
            orderList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 2;
            pageNum++;
            orderList();
        }
    }
}
