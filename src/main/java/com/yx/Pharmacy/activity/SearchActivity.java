/*
 * Runs the search screen: it loads hot terms from the server and history from local storage, and
 * asks for keyword suggestions as the user types. The search key, the two search buttons and
 * messages 111–113 all lead to `search`. That method saves a non-empty keyword to the newest-first
 * history, opens ProductListActivity and then closes this screen. Results come back on the main
 * thread through `handler`, which is also given to the three list adapters.
 */
package com.yx.Pharmacy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.KeywordAdapter;
import com.yx.Pharmacy.adapter.SearchHistoryAdapater;
import com.yx.Pharmacy.adapter.SearchHotAdapater;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.SearchKeyModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.ComMethodsUtil;
import com.yx.Pharmacy.util.FlowLayoutManager;
import com.yx.Pharmacy.util.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;//搜索框
    @BindView(R.id.iv_goback)
    ImageView ivGoback;//返回
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//搜索
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;//猜你想搜
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;//热门搜索
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;//历史搜索
    @BindView(R.id.iv_search)
    ImageView ivSearch;//搜索图标
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;//出现搜索的容器
    @BindView(R.id.lv_search)
    ListView lvSearch;//搜索列表
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭列表
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;//清空历史搜索
    private NetPresenter netPresenter;
    private KeywordAdapter keywordAdapter;
    /**
     * Null whenever no history is stored, both at start and after clearing; addHistory creates the
     * list on first use.
     */
    private List<String> history;//历史记录
    private SearchHistoryAdapater searchHistoryAdapater;
    /**
     * Comes from the launching intent and may be null; it is forwarded to the results screen only
     * when it is non-empty.
     */
    private String storeid;//店铺id

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1039:  //热门搜索
                    // Either result code of the hot-search request closes the loading dialog that
                    // hotSearch opened.
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean bean = (BasisBean) msg.obj;
                        // The adapter gets the handler as well, so tapping a term can come back
                        // here as a message.
                        SearchHotAdapater searchHotAdapater = new SearchHotAdapater((List) bean.getData(), handler, SearchActivity.this);
                        rvHot.setAdapter(searchHotAdapater);
                    }
                    break;
                case 1040:  //热门搜索
                    loadingDialog.cancle();
                    break;
                // These codes carry the chosen term as a String in obj and run it as a full
                // search.
                case 111:
                case 112:
                case 113:
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        search(result);
                    }
                    break;
                case 1037:
                    if (msg.obj!=null){
                        BasisBean bean = (BasisBean) msg.obj;
                        List<SearchKeyModel> list= (List<SearchKeyModel>) bean.getData();
                        // A null or empty list returns without touching the panel, so earlier
                        // suggestions stay visible.
                        if (list==null||list.size()==0){
                            return;
                        }
                        rlSearch.setVisibility(View.VISIBLE);
                        // The adapter is built on the first result and then only refreshed, so the
                        // list view is set only once.
                        if (keywordAdapter == null) {
                            keywordAdapter = new KeywordAdapter(SearchActivity.this, handler, list);
                            lvSearch.setAdapter(keywordAdapter);
                        } else {
                            keywordAdapter.refreshData (list);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        storeid = getIntent().getStringExtra("storeid");
        netPresenter = new NetPresenter(SearchActivity.class.getName(), handler);
        rvHot.setLayoutManager(new FlowLayoutManager(this, false));
        rvHistory.setLayoutManager(new FlowLayoutManager(this, false));
        // Every edit sends a suggestion request through searchKey, which does nothing when the
        // text is empty.
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ComMethodsUtil.hideSoftKeyBoard(SearchActivity.this);
                    //执行搜索
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Loaded before hotSearch, so history shows even while the hot-term request is still
        // running.
        history = getHistory();
        searchHistoryAdapater = new SearchHistoryAdapater(history, handler, this);
        rvHistory.setAdapter(searchHistoryAdapater);
        hotSearch();
    }


    @OnClick({R.id.iv_goback, R.id.tv_cancel, R.id.iv_search, R.id.iv_close, R.id.tv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.tv_cancel:
            case R.id.iv_search:
                search(etSearch.getText().toString());
                break;
            case R.id.iv_close:
                rlSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_clear_history:
                // After the key is removed, getHistory returns null and the adapter is refreshed
                // with null.
                SPUtil.removeParam(this, "search_history");
                history = getHistory();
                searchHistoryAdapater.refreshData(history);
                break;

        }
    }

    /**
     * 跳转到搜索结果界面
     */
    private void search(String content) {
        // An empty box still opens the results screen with "" as the keyword, but it is not saved
        // to history.
        if (!TextUtils.isEmpty(content)) {
            addHistory(content);
        }

        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("keyword", TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(storeid)) {
            intent.putExtra("storeid", storeid);
        }
        startActivity(intent);
        // Finishing means that backing out of the results does not return to this screen.
        finish();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {//这里是监听关键字变化，模糊搜索商品
            searchKey(editable.toString());
        }
    };

    /**
     * 关键词模糊匹配接口
     */
    private void searchKey(String content) {
        // Clearing the box sends no request, so the suggestion panel keeps its last contents.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", content);
        Type type = new TypeToken<BasisBean<List<SearchKeyModel>>>() {
        }.getType();
        netPresenter.postRequest("product/searchKey", params, type, 1037, 1038);
    }

    /**
     * 热门搜索
     */
    private void hotSearch() {
        HashMap<String, String> params = new HashMap<>();
        Type type = new TypeToken<BasisBean<List<String>>>() {
        }.getType();
        // Opened without a message and made non-cancelable; the handler closes it on either result
        // code.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("product/hotSearch", params, type, 1039, 1040);
    }

    /**
     * 添加历史记录
     */
    private void addHistory(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //先判断是否有此条数据
        if (history != null) {
            // A term already in the list returns right away, so it is neither stored twice nor
            // moved to the front.
            for (String data : history) {
                if (content.equals(data)) {
                    return;
                }
            }
        }

        if (history == null) {
            history = new ArrayList<>();
        }
        // Newest first: with [b, a], searching "c" stores ["c","b","a"], while searching "a"
        // changes nothing.
        history.add(0, content);
        JsonArray jsonArray = new JsonArray();
        for (String data : history) {
            jsonArray.add(data);
        }
        // The whole list is written back as a JSON array each time, replacing the stored value.
        SPUtil.setParam(this, "search_history", jsonArray.toString());
    }

    private List<String> getHistory() {
        String data = (String) SPUtil.getParam(this, "search_history", "");
        Log.i("---------------", "历史搜索  " + data);
        // A missing value reads as the default "", which gives null rather than an empty list.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Reads back the JSON array that addHistory wrote, in the same newest-first order.
        List<String> list = new Gson().fromJson(data,
                new TypeToken<List<String>>() {
                }.getType());

        return list;
    }
}
