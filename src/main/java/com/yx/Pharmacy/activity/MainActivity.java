/*
 * Hosts the five bottom tabs and keeps one fragment per tab inside fl_page. Each fragment is
 * created only the first time its tab is shown and is hidden, not removed, afterwards. init and
 * onNewIntent both pick a tab from the "page" extra, and a click on a tab row picks that row's
 * position. All three go through showPage, which builds one transaction that adds or shows the
 * chosen fragment, hides the rest, and recolors every tab icon and label.
 */
package com.yx.Pharmacy.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.fragment.ClassifyFragment;
import com.yx.Pharmacy.fragment.DemandFragment;
import com.yx.Pharmacy.fragment.HomeFragment;
import com.yx.Pharmacy.fragment.MineFragment;
import com.yx.Pharmacy.fragment.OrderFragment;

import java.util.Arrays;

/**
 * 主页的五个页签，extra "page"（0..4）选择显示的页签
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_page) FrameLayout flPage;
    @BindView(R.id.iv_menu1) ImageView ivMenu1;
    @BindView(R.id.tv_menu1) TextView tvMenu1;
    @BindView(R.id.rl_menu1) RelativeLayout rlMenu1;
    @BindView(R.id.iv_menu2) ImageView ivMenu2;
    @BindView(R.id.tv_menu2) TextView tvMenu2;
    @BindView(R.id.rl_menu2) RelativeLayout rlMenu2;
    @BindView(R.id.iv_menu3) ImageView ivMenu3;
    @BindView(R.id.tv_menu3) TextView tvMenu3;
    @BindView(R.id.rl_menu3) RelativeLayout rlMenu3;
    @BindView(R.id.iv_menu4) ImageView ivMenu4;
    @BindView(R.id.tv_menu4) TextView tvMenu4;
    @BindView(R.id.rl_menu4) RelativeLayout rlMenu4;
    @BindView(R.id.iv_menu5) ImageView ivMenu5;
    @BindView(R.id.tv_menu5) TextView tvMenu5;
    @BindView(R.id.rl_menu5) RelativeLayout rlMenu5;

    /**
     * Indexed in the same order as the tab rows and the fragments, so position i belongs to
     * rl_menu(i+1).
     */
    private int[] iconNormal = {R.drawable.icon_menu1, R.drawable.icon_menu2, R.drawable.icon_menu3, R.drawable.icon_menu4, R.drawable.icon_menu5};
    private int[] iconSelect = {R.drawable.icon_menu1_s, R.drawable.icon_menu2_s, R.drawable.icon_menu3_s, R.drawable.icon_menu4_s, R.drawable.icon_menu5_s};
    /**
     * A null entry means that tab's fragment has not been added yet; each non-null entry is
     * registered under the tag "page" + i.
     */
    private Fragment[] fragments = new Fragment[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // 重建时取回系统恢复的页面，避免重复添加
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
        }
        showPage(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of those of the intent
        // the activity was created with.
        setIntent(intent);
        // A missing extra defaults to 0, the first tab.
        showPage(intent.getIntExtra("page", 0));
    }

    @OnClick({R.id.rl_menu1, R.id.rl_menu2, R.id.rl_menu3, R.id.rl_menu4, R.id.rl_menu5})
    public void onClick(View view) {
        // The tab index is the clicked row's position in this list; for example, rl_menu3 gives 2,
        // which selects DemandFragment.
        showPage(Arrays.asList(rlMenu1, rlMenu2, rlMenu3, rlMenu4, rlMenu5).indexOf(view));
    }

    private void showPage(int index) {
        ImageView[] icons = {ivMenu1, ivMenu2, ivMenu3, ivMenu4, ivMenu5};
        TextView[] texts = {tvMenu1, tvMenu2, tvMenu3, tvMenu4, tvMenu5};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // The first visit adds the fragment with its tag and later visits only show it, so
                // its state survives tab switches.
                if (fragments[i] == null) {
                    fragments[i] = newPage(i);
                    transaction.add(R.id.fl_page, fragments[i], "page" + i);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                // Fragments that were never created are skipped, since only existing ones can be
                // hidden.
                transaction.hide(fragments[i]);
            }
            icons[i].setImageResource(i == index ? iconSelect[i] : iconNormal[i]);
            texts[i].setTextColor(i == index ? 0xfff10215 : 0xff606060);
        }
        // commitAllowingStateLoss lets showPage run from onNewIntent even after state has been
        // saved, accepting that this tab change may be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Index 0 and any value outside 1..4 fall through to HomeFragment.
     */
    private Fragment newPage(int index) {
        switch (index) {
            case 1:
                return new ClassifyFragment();
            case 2:
                return new DemandFragment();
            case 3:
                return new OrderFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }
}
