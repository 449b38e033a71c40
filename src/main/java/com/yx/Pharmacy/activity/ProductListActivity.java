package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged product grid filtered by the extras keyword, storeid, catid and hot. 1051/1052 are the
 * list reply and its failure, 1053/1054 the cart/add reply and its failure; 114 comes from
 * GoodsAdapater with the product to add to the 需求单.
 */
public class ProductListActivity extends BaseActivity {

    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.gv_list) PullableGridView gvList;

    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;

    private GoodsAdapater adapter;

    private MyListener myListenr;
    private NetPresenter netPresenter;

    private int pageNum = 1;
    // 0---init 1---refresh 2---loadMore
    private int refreshtype = 0;

    private String keyword;
    private String storeid;
    private String catid;
    private String hot;

    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1051:
                    if (msg.obj != null) {
                        BasisBean<List<ProductModel>> bean = (BasisBean<List<ProductModel>>) msg.obj;
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            toastShort("没有更多了");
                        } else if (adapter == null || refreshtype == 0) {
                            adapter = new GoodsAdapater(ProductListActivity.this, bean.getData(), handler, true);
                            gvList.setAdapter(adapter);
                        } else if (refreshtype == 1) {
                            adapter.refreshData(bean.getData());
                        } else if (refreshtype == 2) {
                            adapter.addData(bean.getData());
                        }
                    }
                    loadingDialog.cancle();
                    refreshType();
                    break;
                case 1052:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    refreshType();
                    break;
                case 114://加入需求单
                    if (msg.obj != null) {
                        addCart((ProductModel) msg.obj);
                    }
                    break;
                case 1053:
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean<String> bean = (BasisBean<String>) msg.obj;
                        toastShort(bean.getAlertmsg());
                    }
                    break;
                case 1054:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "商品列表" : title);

        keyword = getIntent().getStringExtra("keyword");
        storeid = getIntent().getStringExtra("storeid");
        catid = getIntent().getStringExtra("catid");
        hot = getIntent().getStringExtra("hot");

        netPresenter = new NetPresenter(ProductListActivity.class.getName(), handler);

        myListenr = new MyListener();
        refreshView.setOnRefreshListener(myListenr);

        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        productList();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    /**
     * 商品列表
     */
    private void productList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(storeid)) {
            map.put("storeid", storeid);
        }
        if (!TextUtils.isEmpty(catid)) {
            map.put("catid", catid);
        }
        if (!TextUtils.isEmpty(hot)) {
            map.put("hot", hot);
        }
        Type type = new TypeToken<BasisBean<List<ProductModel>>>() {
        }.getType();
        netPresenter.postRequest("product/lists", map, type, 1051, 1052);
    }

    /**
     * 加入需求单
     */
    private void addCart(ProductModel productModel) {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", productModel.getItemid());
        map.put("storeid", productModel.getStoreid());
        map.put("num", "1");
        Type type = new TypeToken<BasisBean<String>>() {
        }.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("cart/add", map, type, 1053, 1054);
    }

    private void refreshType() {
        if (refreshtype == 1) {
            myListenr.refreshSucceed();
        } else if (refreshtype == 2) {
            myListenr.loadMoreSucceed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productlist;
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        private PullToRefreshLayout pullToRefreshLayout;

        public void refreshSucceed() {
            refreshHandler.sendEmptyMessageDelayed(108, 400);
        }

        public void loadMoreSucceed() {
            refreshHandler.sendEmptyMessageDelayed(109, 400);
        }

        private Handler refreshHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 108:
                        if (pullToRefreshLayout != null)
                            pullToRefreshLayout.refreshFinish(0);
                        break;
                    case 109:
                        if (pullToRefreshLayout != null)
                            pullToRefreshLayout.loadmoreFinish(0);
                        break;
                }
            }
        };

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            refreshtype = 1;
            pageNum = 1;
            productList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            refreshtype = 2;
            pageNum++;
            productList();
        }
    }
}
