/*
 * Shows a paged grid of products loaded from "product/lists", filtered by any non-empty keyword,
 * storeid, catid and hot intent extras, and adds a product to the cart with quantity 1. init
 * starts the first load, and the pull-to-refresh listener sets refreshtype and pageNum before
 * calling productList again. Every network result and every request from the adapter arrives
 * through the one handler. From refreshtype it decides whether to rebuild, replace or append the
 * adapter's data, and then posts a delayed message that finishes the pull header or footer.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.GoodsAdapater;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.gv_list) PullableGridView gvList;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;

    private GoodsAdapater adapter;
    private NetPresenter netPresenter;
    /**
     * One-based page sent as pageNum. A refresh resets it to 1 and a load-more increments it
     * before the request; a failed load-more decrements it again, so the next load-more asks for
     * the same page.
     */
    private int pageNum = 1;
    // 0---init 1---refresh 2---loadMore
    private int refreshtype = 0;

    /**
     * Created with no looper argument, so it runs on the thread that builds the activity. Messages
     * 108 and 109 only finish the pull animation and return before the loading dialog is
     * cancelled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 108) {//收起头部
                refreshView.refreshFinish(0);
                return;
            } else if (msg.what == 109) {//收起底部
                refreshView.loadmoreFinish(0);
                return;
            }
            loadingDialog.cancle();
            switch (msg.what) {
                case 1051:
                    BasisBean<List<ProductModel>> bean = (BasisBean<List<ProductModel>>) msg.obj;
                    // A null or empty page only shows a toast. The adapter is left as it is, and
                    // pageNum keeps any increment from onLoadMore.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        toastShort("没有更多了");
                    } else if (adapter == null || refreshtype == 0) {
                        adapter = new GoodsAdapater(ProductListActivity.this, bean.getData(), handler, true);
                        gvList.setAdapter(adapter);
                    } else if (refreshtype == 1) {
                        adapter.refreshData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                    refreshType();
                    break;
                case 1052:
                    toastShort("系统繁忙");
                    // Only a load-more changed pageNum, so only a load-more rolls it back.
                    // Example: page 3 fails and pageNum returns to 2.
                    if (refreshtype == 2) pageNum--;
                    refreshType();
                    break;
                case 114://加入需求单
                    addCart((ProductModel) msg.obj);
                    break;
                case 1053:
                    toastShort(((BasisBean<String>) msg.obj).getAlertmsg());
                    break;
                case 1054:
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading.
        tvTitle.setText(TextUtils.isEmpty(title) ? "商品列表" : title);
        netPresenter = new NetPresenter(ProductListActivity.class.getName(), handler);
        refreshView.setOnRefreshListener(new MyListener());
        // The dialog is shown before the first request. The handler cancels it for every message
        // except 108 and 109.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        productList();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    private void productList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        // Only non-empty extras are sent, so a filter that is absent leaves its key out instead of
        // sending an empty value.
        for (String key : new String[]{"keyword", "storeid", "catid", "hot"}) {
            String value = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        // The handler above treats 1051 as the list result and 1052 as the failure.
        netPresenter.postRequest("product/lists", map, new TypeToken<BasisBean<List<ProductModel>>>() {}.getType(), 1051, 1052);
    }

    private void addCart(ProductModel productModel) {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", productModel.getItemid());
        map.put("storeid", productModel.getStoreid());
        // Always adds one unit. The dialog shown here is cancelled when 1053 or 1054 arrives.
        map.put("num", "1");
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("cart/add", map, new TypeToken<BasisBean<String>>() {}.getType(), 1053, 1054);
    }

    /**
     * After a refresh (1) it posts 108 and after a load-more (2) it posts 109, 400 ms later. For
     * the initial load (0) nothing is posted.
     */
    private void refreshType() {
        if (refreshtype != 0) {
            handler.sendEmptyMessageDelayed(refreshtype == 1 ? 108 : 109, 400);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productlist;
    }

    /**
     * Both callbacks set refreshtype before productList, because the handler reads it when the
     * result arrives.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 1;
            pageNum = 1;
            productList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            refreshtype = 2;
            pageNum++;
            productList();
        }
    }
}
