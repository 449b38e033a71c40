/*
 * Builds the home page from three requests that loadData fires together: the advert bundle, the
 * flash-sale list and the hot list. Each is answered on the handler by its own success and failure
 * code. showAdvance spreads the advert bundle over the banner pager and its indicator, the grids,
 * the notice pager and the store list, and keeps the bundle for the click handlers. Hot-list items
 * can add a product to the demand list through message 114. Pull-down repeats loadData.
 */
package com.yx.Pharmacy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.NoticeActivity;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.activity.SearchActivity;
import com.yx.Pharmacy.activity.SnapUpActivity;
import com.yx.Pharmacy.adapter.AdvanceAdapter;
import com.yx.Pharmacy.adapter.AdvancePagerAdapter;
import com.yx.Pharmacy.adapter.GoodsAdapater;
import com.yx.Pharmacy.adapter.IndexAdapter;
import com.yx.Pharmacy.adapter.SnapUpListAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.util.ImageUtils;
import com.yx.Pharmacy.util.ToolUtils;
import com.yx.Pharmacy.view.LoadingDialog;
import com.yx.Pharmacy.view.MyGridView;
import com.yx.Pharmacy.view.MyListView;
import com.yx.Pharmacy.view.VerticalViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：广告（轮播、菜单、公告、广告位、店铺、VR）、秒杀列表、热销商品，下拉刷新
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.iv_topbg) ImageView ivTopbg;
    @BindView(R.id.ll_vr) LinearLayout llVr;
    @BindView(R.id.ll_search) LinearLayout llSearch;
    @BindView(R.id.ll_msg) LinearLayout llMsg;
    @BindView(R.id.vp_advertising) ViewPager vpAdvertising;
    @BindView(R.id.iv_menubg) ImageView ivMenubg;
    @BindView(R.id.gv_menu) MyGridView gvMenu;
    @BindView(R.id.iv_kb) ImageView ivKb;
    @BindView(R.id.vp_notice) VerticalViewPager vpNotice;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.iv_adv1) ImageView ivAdv1;
    @BindView(R.id.gv_adv2) MyGridView gvAdv2;
    @BindView(R.id.ll_killmore) LinearLayout llKillmore;
    @BindView(R.id.lv_kill) MyListView lvKill;
    @BindView(R.id.lv_store) MyListView lvStore;
    @BindView(R.id.gv_hot) MyGridView gvHot;
    @BindView(R.id.iv_hotmore) ImageView ivHotmore;
    @BindView(R.id.iv_sys) ImageView ivSys;
    @BindView(R.id.iv_tz) ImageView ivTz;
    @BindView(R.id.rv_index) RecyclerView rvIndex;
    @BindView(R.id.v_g) View vG;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;
    @BindView(R.id.rl_tt) RelativeLayout rlTt;
    @BindView(R.id.rl_banner) RelativeLayout rlBanner;
    @BindView(R.id.rl_mrbq) RelativeLayout rlMrbq;
    @BindView(R.id.ll_snapup) LinearLayout ll_snapup;
    private Unbinder unbinder;
    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private HomeAdvanceModel advanceModel;
    private IndexAdapter indexAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can land after the view is gone; onDestroyView nulls unbinder, so this guard
            // stops writes to cleared views.
            if (unbinder == null) {
                return;
            }
            if (msg.what == 108) {//收起头部
                refreshView.refreshFinish(0);
                return;
            }
            // The dialog opened in onCreateView covers all three loadData requests, so the first
            // reply to arrive closes it. A pull-down refresh does not open it.
            loadingDialog.cancle();
            switch (msg.what) {
                case 114://加入需求单
                    // GoodsAdapater receives this handler; msg.obj here is the tapped
                    // ProductModel.
                    addCart((ProductModel) msg.obj);
                    break;
                case 1161://首页广告
                    // Only the advert request controls the header, so the refresh header collapses
                    // 400 ms after it answers, whatever the other two requests do.
                    sendEmptyMessageDelayed(108, 400);
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        showAdvance(((BasisBean<HomeAdvanceModel>) msg.obj).getData());
                    }
                    break;
                case 1163://秒杀
                    // A rejected reply becomes null, which hides the flash-sale section just as an
                    // empty list does.
                    List<ProductModel> kill = ((BaseActivity) getActivity()).isOk(msg.obj) ? ((BasisBean<List<ProductModel>>) msg.obj).getData() : null;
                    ll_snapup.setVisibility(kill != null && kill.size() > 0 ? View.VISIBLE : View.GONE);
                    lvKill.setAdapter(new SnapUpListAdapter(getActivity(), kill));
                    break;
                case 1165://热销
                    if (((BaseActivity) getActivity()).isOk(msg.obj)) {
                        gvHot.setAdapter(new GoodsAdapater(getActivity(), ((BasisBean<List<ProductModel>>) msg.obj).getData(), handler));
                    }
                    break;
                // Shows the server's alertmsg without checking isOk.
                case 1167://加入需求单结果
                    ((BaseActivity) getActivity()).toastShort(((BasisBean) msg.obj).getAlertmsg());
                    break;
                case 1162:
                    // A failed advert request also collapses the header, then falls through to the
                    // busy toast it shares with the other failures.
                    sendEmptyMessageDelayed(108, 400);
                case 1164:
                case 1166:
                case 1168:
                    ((BaseActivity) getActivity()).toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        netPresenter = new NetPresenter(HomeFragment.class.getName(), handler);
        loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        refreshView.setOnRefreshListener(new MyListener());

        // A horizontal position indicator for the banner pager, filled by IndexAdapter in
        // showAdvance.
        rvIndex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        vpAdvertising.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages can change only after showAdvance sets the pager adapter, and by then
                // indexAdapter exists.
                indexAdapter.setIndex(position);
            }
        });
        // One listener serves all three advert views. Their items are HomeAdvanceModel.advance,
        // which ToolUtils.advanceClick handles together with netPresenter.
        AdapterView.OnItemClickListener advanceClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ToolUtils.advanceClick(getActivity(), (HomeAdvanceModel.advance) parent.getItemAtPosition(position), netPresenter);
            }
        };
        gvMenu.setOnItemClickListener(advanceClick);
        gvAdv2.setOnItemClickListener(advanceClick);
        lvStore.setOnItemClickListener(advanceClick);

        // Opened once for the first load; pull-down refreshes call loadData without it.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick({R.id.ll_vr, R.id.ll_search, R.id.ll_msg, R.id.tv_more, R.id.iv_adv1, R.id.ll_killmore, R.id.iv_hotmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_msg:
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.ll_killmore:
                startActivity(new Intent(getActivity(), SnapUpActivity.class).putExtra("leveltype", "1").putExtra("title", "秒杀"));
                break;
            case R.id.iv_hotmore:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("hot", "1").putExtra("title", "热销"));
                break;
            // These two cases use the first adv1 or vr entry kept by showAdvance, which hides the
            // matching view when that list is empty.
            case R.id.iv_adv1:
                ToolUtils.advanceClick(getActivity(), advanceModel.adv1.get(0), netPresenter);
                break;
            case R.id.ll_vr:
                ToolUtils.advanceClick(getActivity(), advanceModel.vr.get(0), netPresenter);
                break;
        }
    }

    private void showAdvance(HomeAdvanceModel model) {
        advanceModel = model;
        // The indicator is sized to the banner count, so 4 banners give 4, and it follows the
        // pager through setIndex.
        indexAdapter = new IndexAdapter(model.banner.size());
        rvIndex.setAdapter(indexAdapter);
        // The boolean marks the banner pager with false and the vertical notice pager below it
        // with true.
        vpAdvertising.setAdapter(new AdvancePagerAdapter(getActivity(), model.banner, false, netPresenter));
        gvMenu.setAdapter(new AdvanceAdapter(getActivity(), model.menu, AdvanceAdapter.TYPE_MENU));
        vpNotice.setAdapter(new AdvancePagerAdapter(getActivity(), model.notice, true, netPresenter));
        ivAdv1.setVisibility(model.adv1.size() > 0 ? View.VISIBLE : View.GONE);
        // The image loads only when a first adv1 entry exists to take it from.
        if (ivAdv1.getVisibility() == View.VISIBLE) {
            ImageUtils.imageShow(getActivity(), model.adv1.get(0).getImage_src(), ivAdv1);
        }
        gvAdv2.setAdapter(new AdvanceAdapter(getActivity(), model.adv2, AdvanceAdapter.TYPE_IMAGE));
        lvStore.setAdapter(new AdvanceAdapter(getActivity(), model.store, AdvanceAdapter.TYPE_IMAGE));
        llVr.setVisibility(model.vr.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        // Sends an empty body; the whole advert bundle comes back as one HomeAdvanceModel.
        netPresenter.postRequest("advance/getHomeAdvance", new HashMap<String, String>(), new TypeToken<BasisBean<HomeAdvanceModel>>() {}.getType(), 1161, 1162);
        productList("leveltype", 1163, 1164);
        productList("hot", 1165, 1166);
    }

    /**
     * Both lists ask for page 1 of product/lists with one flag set to 1: leveltype for flash sales
     * and hot for hot items. The "more" links pass the same flags to their screens.
     */
    private void productList(String key, int okWhat, int failWhat) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put(key, "1");
        netPresenter.postRequest("product/lists", map, new TypeToken<BasisBean<List<ProductModel>>>() {}.getType(), okWhat, failWhat);
    }

    private void addCart(ProductModel productModel) {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", productModel.getItemid());
        map.put("storeid", productModel.getStoreid());
        // Adds one unit of the product to its own store's demand list. The reply payload is parsed
        // as an Integer, but only its alertmsg is shown.
        map.put("num", "1");
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("cart/add", map, new TypeToken<BasisBean<Integer>>() {}.getType(), 1167, 1168);
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            loadData();
        }

        /**
         * Left empty, so the home page has no paging.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }
    }
}
