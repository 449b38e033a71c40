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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：广告（轮播、菜单、公告、广告位、店铺、VR）、秒杀列表、热销商品，下拉刷新
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.iv_topbg)
    ImageView ivTopbg;
    @BindView(R.id.ll_vr)
    LinearLayout llVr;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.vp_advertising)
    ViewPager vpAdvertising;
    @BindView(R.id.iv_menubg)
    ImageView ivMenubg;
    @BindView(R.id.gv_menu)
    MyGridView gvMenu;
    @BindView(R.id.iv_kb)
    ImageView ivKb;
    @BindView(R.id.vp_notice)
    VerticalViewPager vpNotice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_adv1)
    ImageView ivAdv1;
    @BindView(R.id.gv_adv2)
    MyGridView gvAdv2;
    @BindView(R.id.ll_killmore)
    LinearLayout llKillmore;
    @BindView(R.id.lv_kill)
    MyListView lvKill;
    @BindView(R.id.lv_store)
    MyListView lvStore;
    @BindView(R.id.gv_hot)
    MyGridView gvHot;
    @BindView(R.id.iv_hotmore)
    ImageView ivHotmore;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.iv_tz)
    ImageView ivTz;
    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.v_g)
    View vG;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_mrbq)
    RelativeLayout rlMrbq;
    @BindView(R.id.ll_snapup)
    LinearLayout ll_snapup;
    private Unbinder unbinder;
    private NetPresenter netPresenter;
    private LoadingDialog loadingDialog;
    private MyListener myListenr;
    private HomeAdvanceModel advanceModel;
    private IndexAdapter indexAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (unbinder == null) {
                return;
            }
            switch (msg.what) {
                case 114://加入需求单
                    addCart((ProductModel) msg.obj);
                    break;
                case 1161://首页广告
                    myListenr.refreshSucceed();
                    if (isOk(msg)) {
                        showAdvance(((BasisBean<HomeAdvanceModel>) msg.obj).getData());
                    }
                    break;
                case 1163://秒杀
                    List<ProductModel> kill = isOk(msg) ? ((BasisBean<List<ProductModel>>) msg.obj).getData() : null;
                    ll_snapup.setVisibility(kill != null && kill.size() > 0 ? View.VISIBLE : View.GONE);
                    lvKill.setAdapter(new SnapUpListAdapter(getActivity(), kill));
                    break;
                case 1165://热销
                    if (isOk(msg)) {
                        gvHot.setAdapter(new GoodsAdapater(getActivity(), ((BasisBean<List<ProductModel>>) msg.obj).getData(), handler));
                    }
                    break;
                case 1167://加入需求单结果
                    loadingDialog.cancle();
                    ((BaseActivity) getActivity()).toastShort(((BasisBean) msg.obj).getAlertmsg());
                    break;
                case 1162:
                    myListenr.refreshSucceed();
                case 1164:
                case 1166:
                case 1168:
                    loadingDialog.cancle();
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
        myListenr = new MyListener();
        refreshView.setOnRefreshListener(myListenr);

        rvIndex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        vpAdvertising.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexAdapter.setIndex(position);
            }
        });
        AdapterView.OnItemClickListener advanceClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ToolUtils.advanceClick(getActivity(), (HomeAdvanceModel.advance) parent.getItemAtPosition(position), netPresenter);
            }
        };
        gvMenu.setOnItemClickListener(advanceClick);
        gvAdv2.setOnItemClickListener(advanceClick);
        lvStore.setOnItemClickListener(advanceClick);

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
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_msg:
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.ll_killmore:
                intent = new Intent(getActivity(), SnapUpActivity.class);
                intent.putExtra("leveltype", "1");
                intent.putExtra("title", "秒杀");
                startActivity(intent);
                break;
            case R.id.iv_hotmore:
                intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("hot", "1");
                intent.putExtra("title", "热销");
                startActivity(intent);
                break;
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
        indexAdapter = new IndexAdapter(model.banner == null ? 0 : model.banner.size());
        rvIndex.setAdapter(indexAdapter);
        vpAdvertising.setAdapter(new AdvancePagerAdapter(getActivity(), model.banner, false, netPresenter));
        gvMenu.setAdapter(new AdvanceAdapter(getActivity(), model.menu, AdvanceAdapter.TYPE_MENU));
        vpNotice.setAdapter(new AdvancePagerAdapter(getActivity(), model.notice, true, netPresenter));
        if (model.adv1 != null && model.adv1.size() > 0) {
            ivAdv1.setVisibility(View.VISIBLE);
            ImageUtils.imageShow(getActivity(), model.adv1.get(0).getImage_src(), ivAdv1);
        } else {
            ivAdv1.setVisibility(View.GONE);
        }
        gvAdv2.setAdapter(new AdvanceAdapter(getActivity(), model.adv2, AdvanceAdapter.TYPE_IMAGE));
        lvStore.setAdapter(new AdvanceAdapter(getActivity(), model.store, AdvanceAdapter.TYPE_IMAGE));
        llVr.setVisibility(model.vr != null && model.vr.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        Type type = new TypeToken<BasisBean<HomeAdvanceModel>>() {}.getType();
        netPresenter.postRequest("advance/getHomeAdvance", new HashMap<String, String>(), type, 1161, 1162);

        Type listType = new TypeToken<BasisBean<List<ProductModel>>>() {}.getType();
        Map<String, String> kill = new HashMap<>();
        kill.put("pageNum", "1");
        kill.put("leveltype", "1");
        netPresenter.postRequest("product/lists", kill, listType, 1163, 1164);

        Map<String, String> hot = new HashMap<>();
        hot.put("pageNum", "1");
        hot.put("hot", "1");
        netPresenter.postRequest("product/lists", hot, listType, 1165, 1166);
    }

    //加入需求单
    private void addCart(ProductModel productModel) {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", productModel.getItemid());
        map.put("storeid", productModel.getStoreid());
        map.put("num", "1");
        Type type = new TypeToken<BasisBean<Integer>>() {}.getType();
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("cart/add", map, type, 1167, 1168);
    }

    // 关闭加载框；code不是"200"时提示alertmsg
    private boolean isOk(Message msg) {
        loadingDialog.cancle();
        BasisBean bean = (BasisBean) msg.obj;
        if (!"200".equals(bean.getCode())) {
            ((BaseActivity) getActivity()).toastShort(bean.getAlertmsg());
            return false;
        }
        return true;
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        private PullToRefreshLayout pullToRefreshLayout;

        public void refreshSucceed() {
            refreshHandler.sendEmptyMessageDelayed(108, 400);
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            this.pullToRefreshLayout = pullToRefreshLayout;
            loadData();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }

        private Handler refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.refreshFinish(0);
                }
            }
        };
    }
}
