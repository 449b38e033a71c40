/*
 * Shows coupons in three tabs, each a CouponsFragment built with "1", "2" or "3", in a ViewPager
 * with a bar under the tab titles. The intent extra "index" picks the starting tab. Taps on a
 * title and page swipes both end in pickMenu, which turns the current tab's text red and the
 * others grey. The page listener slides the bar by writing its left margin into params, the same
 * layout object init set up.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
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
import com.yx.Pharmacy.fragment.CouponsFragment;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    private List<Fragment> fragmentlist;
    private OrderPageAdapter orderPageAdapter;
    private NetPresenter netPresenter;
    /**
     * The bar's own layout object; it is changed in place and reapplied on every scroll step.
     */
    private RelativeLayout.LayoutParams params;
    //底部标志移动位置记录
    private int width=0;
    private int index=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupons;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的优惠券");
        // Defaults to 0 when the extra is missing. A value outside 0 to 2 matches no case in
        // pickMenu, so no tab text changes colour.
        index=getIntent().getIntExtra("index",0);
        // For example, a screen 1080 px wide gives 360 px per tab.
        width=ScreenUtils.getScreenWidth(this)/3;
        params= (RelativeLayout.LayoutParams) llIndex.getLayoutParams();
        // Starting on tab 2 with 360 px tabs puts the bar at 720.
        params.leftMargin=index*width;
        params.width=width;
        llIndex.setLayoutParams(params);

        fragmentlist=new ArrayList<>();
        fragmentlist.add(CouponsFragment.newInstance("1"));
        fragmentlist.add(CouponsFragment.newInstance("2"));
        fragmentlist.add(CouponsFragment.newInstance("3"));

        orderPageAdapter=new OrderPageAdapter(getSupportFragmentManager(),fragmentlist);
        vpPage.setAdapter(orderPageAdapter);
        // The listener is attached before pickMenu, so the bar and the colours also follow the
        // starting page.
        vpPage.addOnPageChangeListener(page);
        // Jumps to the starting page without animation.
        pickMenu(index,true,false);
    }

    @OnClick({R.id.rl_back, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_type1:
                // Smooth scrolling animates the pager. Its onPageSelected then calls pickMenu
                // again with selectPage false, which only recolours.
                pickMenu(0,true,true);
                break;
            case R.id.tv_type2:
                pickMenu(1,true,true);
                break;
            case R.id.tv_type3:
                pickMenu(2,true,true);
                break;
        }
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

            }
        }
    };

    private ViewPager.OnPageChangeListener page=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels) {
            // Offset pixels span a whole page, so dividing by 3 moves the bar one tab width per
            // page. For example, halfway from page 0 on a 1080 px pager gives 540/3 = 180. The
            // last call, at offset 0, rests the bar on the selected tab.
            params.leftMargin = (positionOffsetPixels / 3) + (width * position);
            llIndex.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
            // Passing selectPage false keeps this callback from setting the pager's item again.
            pickMenu(position,false,true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void pickMenu(int index, boolean selectPage, boolean smoothScroll){
        if(selectPage)
            vpPage.setCurrentItem(index,smoothScroll);
        switch (index){
            case 0:
                // The selected tab's text gets 0xfff10215 and the other two get 0xff606060.
                setMenuColor(0xfff10215,0xff606060,0xff606060);
                break;
            case 1:
                setMenuColor(0xff606060,0xfff10215,0xff606060);
                break;
            case 2:
                setMenuColor(0xff606060,0xff606060,0xfff10215);
                break;
        }
    }

    private void setMenuColor(int type1,int type2,int type3){
        tvType1.setTextColor(type1);
        tvType2.setTextColor(type2);
        tvType3.setTextColor(type3);
    }
}
