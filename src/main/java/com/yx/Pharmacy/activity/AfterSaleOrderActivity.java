/*
 * Shows five order lists in a swipeable pager, with a row of tab labels and a sliding indicator
 * under them. init sizes the indicator to a fifth of the screen width, builds one fragment per tab
 * and opens the tab given by the intent's index extra. Label taps and pager page changes both end
 * in pickMenu, which recolors the labels. The page listener also moves the indicator during
 * scrolling, using width and params set in init.
 */
package com.yx.Pharmacy.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.OrderPageAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.fragment.AfterSaleOrderFragment;
import com.yx.Pharmacy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleOrderActivity extends BaseActivity {
    @BindView(R.id.iv_goback)
    ImageView ivGoback;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.v_fg)
    View vFg;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_notpaying)
    TextView tvNotpaying;
    @BindView(R.id.tv_notdelivery)
    TextView tvNotdelivery;
    @BindView(R.id.tv_notreceipt)
    TextView tvNotreceipt;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    /**
     * Holds one fragment per tab, in the same order as the labels and the positions 0 to 4 used by
     * pickMenu.
     */
    private List<Fragment> fragmentlist;
    private OrderPageAdapter orderPageAdapter;
    /**
     * The starting tab from the intent, or 0 when the extra is absent.
     */
    private int index;
    /**
     * 指引线的宽度
     */
    private int width;
    /**
     * The indicator's layout params, kept so each scroll callback edits and reapplies the same
     * object.
     */
    private RelativeLayout.LayoutParams params;
    private ViewPager.OnPageChangeListener page = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Assuming the pager spans the screen, one page of drag moves one tab width. For
            // example, with a 1080 px screen the width is 216; halfway from page 1 gives 540
            // px, so the margin is 216 + 540 / 5 = 324. At rest the offset is 0.
            params.leftMargin = position * width + positionOffsetPixels / 5;
            llIndex.setLayoutParams(params);

        }

        @Override
        public void onPageSelected(int position) {
            pickMenu(position, false, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersaleorder;
    }

    @Override
    protected void init() {
        index = getIntent().getIntExtra("index", 0);

        width = ScreenUtils.getScreenWidth(this) / 5;
        params = (RelativeLayout.LayoutParams) llIndex.getLayoutParams();
        // Places the indicator under the starting tab; for example, index 2 with a width of 216
        // gives a left margin of 432 px.
        params.leftMargin = index * width;
        params.width = width;
        llIndex.setLayoutParams(params);
        fragmentlist = new ArrayList<>();
        // Each fragment gets its own string argument, and list order decides which tab shows
        // which.
        fragmentlist.add(AfterSaleOrderFragment.newInstance("0"));
        fragmentlist.add(AfterSaleOrderFragment.newInstance("7"));
        fragmentlist.add(AfterSaleOrderFragment.newInstance("9"));
        fragmentlist.add(AfterSaleOrderFragment.newInstance("8"));
        fragmentlist.add(AfterSaleOrderFragment.newInstance("6"));
        orderPageAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragmentlist);

        vpPage.setAdapter(orderPageAdapter);

        vpPage.addOnPageChangeListener(page);
        // Selects the starting page without animation and colors its label. Because the listener
        // is already added, page callbacks from this change also reach pickMenu.
        pickMenu(index, true, false);
    }

    @OnClick({R.id.iv_goback, R.id.tv_all, R.id.tv_notpaying, R.id.tv_notdelivery, R.id.tv_notreceipt, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.tv_all:
                // Each label maps to its tab position, and the true isMove flag animates the pager
                // to it.
                pickMenu(0, true, true);
                break;
            case R.id.tv_notpaying:
                pickMenu(1, true, true);
                break;
            case R.id.tv_notdelivery:
                pickMenu(2, true, true);
                break;
            case R.id.tv_notreceipt:
                pickMenu(3, true, true);
                break;
            case R.id.tv_complete:
                pickMenu(4, true, true);
                break;
        }
    }

    private void pickMenu(int position, boolean isSelect, boolean isMove) {
        // Only label taps and init move the pager; page callbacks pass false and only recolor.
        if (isSelect) {
            vpPage.setCurrentItem(position, isMove);
        }
        // Positions outside 0 to 4 leave the label colors unchanged.
        switch (position) {
            case 0:
                // The label at the selected position gets the one distinct color value, and the
                // other four share the other value.
                setMenuColor(0xfff10215, 0xff606060, 0xff606060, 0xff606060, 0xff606060);

                break;
            case 1:
                setMenuColor(0xff606060, 0xfff10215, 0xff606060, 0xff606060, 0xff606060);
                break;
            case 2:
                setMenuColor(0xff606060, 0xff606060, 0xfff10215, 0xff606060, 0xff606060);
                break;
            case 3:
                setMenuColor(0xff606060, 0xff606060, 0xff606060, 0xfff10215, 0xff606060);
                break;
            case 4:
                setMenuColor(0xff606060, 0xff606060, 0xff606060, 0xff606060, 0xfff10215);
                break;
        }
    }

    /**
     * The arguments follow the same tab order as the fragment list.
     */
    private void setMenuColor(int all, int notpaying, int notdelivery, int notreceipt, int complete) {
        tvAll.setTextColor(all);
        tvNotpaying.setTextColor(notpaying);
        tvNotdelivery.setTextColor(notdelivery);
        tvNotreceipt.setTextColor(notreceipt);
        tvComplete.setTextColor(complete);
    }
}
