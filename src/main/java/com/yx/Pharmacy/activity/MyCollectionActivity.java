/*
 * Shows the user's collected products in a pull-to-refresh list and removes entries on request.
 * init shows a blocking dialog and posts product/collectList through NetPresenter, whose replies
 * come back to handler as message 1103 on success or 1104 on failure. A removal posts
 * product/disCollect and is answered with 1105 or 1106. A message 124 holding a product id starts
 * a removal, and this same handler is also passed to the adapter. A successful removal reloads the
 * list. MyListener reloads the list on pull-down and on pull-up only closes the animation.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.MyCollectionAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.CollectListModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableList2View;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    PullableList2View lvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private NetPresenter netPresenter;
    /**
     * Kept so every reply branch can end the pull animation through refreshSucceed, even when no
     * pull started the load.
     */
    private MyListener myListenr;
    private MyCollectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的收藏");
        //联网请求类-------------------------------
        netPresenter = new NetPresenter(MyCollectionActivity.class.getName(),handler);

        myListenr = new MyListener();
        refreshView.setOnRefreshListener(myListenr);

        // This non-cancelable dialog is closed by the 1103, 1104, 1105 and 1106 branches.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        collectList();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    /**
     * Created with no looper argument while the activity is constructed, so its branches run on
     * the main thread and can touch views directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 124://取消收藏
                    if(msg.obj != null){
                        // msg.obj must be a String; any other non-null type throws
                        // ClassCastException here.
                        String id=(String)msg.obj;
                        disCollect(id);
                    }
                    break;
                case 1103://请求成功
                    if(msg.obj != null){
                        // Unchecked cast; it matches because collectList passes the TypeToken for
                        // this exact shape with reply code 1103.
                        BasisBean<List<CollectListModel>> result = (BasisBean<List<CollectListModel>>)msg.obj;
                        if(result.getData() !=null){
                            // The first reply creates and attaches the adapter, and later replies
                            // from pulls or removals hand the new list to refreshData. A null data
                            // field leaves the list as it was.
                            if(adapter == null){
                                adapter = new MyCollectionAdapter(MyCollectionActivity.this,result.getData(),handler);
                                lvList.setAdapter(adapter);
                            }else {
                                adapter.refreshData(result.getData());
                            }
                        }
                    }
                    // Runs on every 1103, even with a null obj, so the dialog and the pull
                    // animation always end.
                    loadingDialog.cancle();
                    myListenr.refreshSucceed();
                    break;
                case 1104://请求失败
                    toastShort("系统繁忙");
                    myListenr.refreshSucceed();
                    loadingDialog.cancle();
                    break;
                case 1105://取消收藏
                    if(msg.obj!=null){
                        BasisBean<String> basisBean=(BasisBean<String>)msg.obj;
                        // Code "200" reloads the list. Any other code closes the dialog and shows the alert.
                        if(basisBean.getCode().equals("200")){
                            // The dialog opened by disCollect stays up through this reload.
                            collectList();
                        }else {
                            loadingDialog.cancle();
                            toastShort(basisBean.getAlertmsg());
                        }
                    }
                    break;
                // A failed removal ends both the dialog and any pull animation.
                case 1106:
                    toastShort("系统繁忙");
                    myListenr.refreshSucceed();
                    loadingDialog.cancle();
                    break;
            }
        }
    };

    //收藏列表
    private void collectList(){
        // The list request sends no parameters.
        Map<String, String> maps = new HashMap<String, String>();
        // The anonymous TypeToken subclass keeps the full generic type, so the reply is parsed
        // into the shape that the 1103 branch casts to.
        Type type = new TypeToken<BasisBean<List<CollectListModel>>>() {}.getType();
        netPresenter.postRequest("product/collectList", maps, type, 1103, 1104);
    }

    //取消收藏
    private void disCollect(String id){
        Map<String, String> maps = new HashMap<String, String>();
        // The product id is sent under the key "pid".
        maps.put("pid",id);
        Type type = new TypeToken<BasisBean<String>>() {}.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("product/disCollect", maps, type, 1105, 1106);
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Holds the layout from the most recent gesture. It stays null until the first pull, so
         * refreshSucceed after the initial load has nothing to close.
         */
        private PullToRefreshLayout pullToRefreshLayout;
        public void refreshSucceed() {
            // Waits 400 ms, then refreshHandler handles 108 and closes the refresh animation.
            refreshHandler.sendEmptyMessageDelayed(108, 400);
        }
        public void loadMoreSucceed() {
            refreshHandler.sendEmptyMessageDelayed(109, 400);
        }
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            // The reply's 1103 or 1104 branch ends the animation through refreshSucceed.
            collectList();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            // No further page is fetched; pull-up only closes its animation after 400 ms.
            loadMoreSucceed();
        }

        /**
         * Built during init on the main thread, so its delayed messages are handled there as well.
         */
        private Handler refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 108:
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.refreshFinish(0);
                        }
                        break;
                    case 109:
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                        break;
                }
            }
        };
    }
}
