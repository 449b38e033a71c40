/*
 * Shows a paged product list from "product/lists", optionally filtered by the levelid and
 * leveltype intent extras. Requests go through NetPresenter, which replies on the handler with
 * what 1029 for a result and 1030 for a failure. The shared fields pageNum and refreshtype record
 * which page was asked for and whether the call came from the first load, a pull-down refresh or a
 * pull-up load-more. The handler uses refreshtype to build, replace or append list data. After
 * each reply the matching pull animation is finished.
 */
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
import com.yx.Pharmacy.adapter.SnapUpListAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapUpActivity extends BaseActivity {

    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.lv_list) PullableListView lvList;

    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;

    private SnapUpListAdapter adapter;

    private MyListener myListenr;
    private NetPresenter netPresenter;

    private int pageNum = 1;
    /**
     * Set to 0 on the first load, 1 after a pull-down and 2 after a pull-up. It is set before each
     * request and read when that request's reply arrives, and it is never set back to 0.
     */
    private int refreshtype = 0;

    // 0---init 1---refresh 2---loadMore
    private final int INIT = 0;

    private String levelid;
    private String leveltype;


    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1029:

                    if (msg.obj != null) {
                        BasisBean<List<ProductModel>> bean = (BasisBean<List<ProductModel>>) msg.obj;


                        // Empty or null data only shows a toast and leaves the list as it was.
                        if (bean.getData() == null || bean.getData().size() == 0) {

                            toastShort("没有更多了");

                        } else {

                            // 刷新数据
                            if (adapter == null || refreshtype == INIT) {

                                // A new adapter is made on the first load, or when none exists
                                // yet, for example when the first load came back empty and the
                                // user then refreshes. Otherwise a refresh replaces the items and
                                // a load-more appends them.
                                adapter = new SnapUpListAdapter(SnapUpActivity.this, bean.getData());
                                lvList.setAdapter(adapter);

                            } else {

                                if (refreshtype == 1) {
                                    adapter.refreshData(bean.getData());
                                } else if (refreshtype == 2) {
                                    adapter.addData(bean.getData());
                                }

                            }

                        }

                    }

                    // The loading dialog is dismissed on both success and failure.
                    loadingDialog.cancle();

                    break;


                // Example: pageNum is 3 and a pull-up makes it 4. If that call fails, it goes back
                // to 3, so the next pull-up again raises it to 4.
                case 1030:
                    loadingDialog.cancle();
                    // A failed load-more is asked for again on the next pull.
                    if (refreshtype == 2) pageNum--;
                    break;
                default:
                    break;
            }

            // Runs after every message, so the pull gesture that started the request is always
            // ended.
            refreshType();

        }
    };

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title)?"秒杀列表":title);

        levelid = getIntent().getStringExtra("levelid");
        leveltype = getIntent().getStringExtra("leveltype");

        // The presenter posts its replies to this handler, which was created while init runs, so
        // they are handled on that thread.
        netPresenter = new NetPresenter(SnapUpActivity.class.getName(), handler);

        myListenr = new MyListener();
        refreshView.setOnRefreshListener(myListenr);

        // The user cannot dismiss this dialog; only a reply on the handler cancels it.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        secondKillList();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    /**
     * 秒杀列表
     */
    private void secondKillList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum",pageNum+"");
        // Empty or missing extras are left out of the request rather than sent as empty values.
        if (!TextUtils.isEmpty(levelid)){
            map.put("levelid",levelid);
        }
        if (!TextUtils.isEmpty(leveltype)){
            map.put("leveltype",leveltype);
        }
        Type type = new TypeToken<BasisBean<List<ProductModel>>>() {
        }.getType();
        netPresenter.postRequest("product/lists", map, type, 1029, 1030);

    }

    private void refreshType() {
        // 刷新数据的收尾工作
        if (refreshtype == 1) {
            myListenr.refreshSucceed();
        } else if (refreshtype == 2) {
            myListenr.loadMoreSucceed();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snapup;
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        public void refreshSucceed() {
            // Ends the pull-down animation 400 ms later through refreshHandler, on the layout
            // saved by the last pull.
            refreshHandler.sendEmptyMessageDelayed(108, 400);
        }

        public void loadMoreSucceed() {
            refreshHandler.sendEmptyMessageDelayed(109, 400);
        }

        private Handler refreshHandler = new Handler() {

            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 108:
                        // pullToRefreshLayout is set only by a pull callback, so it is null until
                        // the first pull.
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

        private PullToRefreshLayout pullToRefreshLayout;

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            this.pullToRefreshLayout = pullToRefreshLayout;

            refreshtype = 1;

            // A refresh restarts at page 1, and its reply replaces the list instead of appending
            // to it.
            pageNum = 1;
            secondKillList();

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            this.pullToRefreshLayout = pullToRefreshLayout;

            refreshtype = 2;

            pageNum++;
            secondKillList();

        }

    }
}
