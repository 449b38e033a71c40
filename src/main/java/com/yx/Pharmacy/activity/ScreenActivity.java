/*
 * Runs the launch screen: it either shows five swipeable guide pages or fetches a welcome advert
 * and counts down before opening MainActivity. After `init`, control comes back through the
 * `handler`, which picks a 5-second countdown when an advert arrived and 2 seconds otherwise.
 * Every exit goes through `enterMainActivity`, which first requires the statement flag in SPUtil
 * and shows a consent dialog until it is set. The shared `time` timer is cancelled before each
 * navigation, and `iserror` blocks navigation for good once the network-error dialog has appeared.
 */
package com.yx.Pharmacy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.GuidePageAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.ActivityManager;
import com.yx.Pharmacy.util.DialogManage;
import com.yx.Pharmacy.util.ImageUtils;
import com.yx.Pharmacy.util.SPUtil;
import com.yx.Pharmacy.util.ToolUtils;
import com.yx.Pharmacy.view.StatementDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页
 */
public class ScreenActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView ivScreen;//广告图片
    @BindView(R.id.tv_skip)
    TextView tvSkip;//跳过
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;//引导页
    @BindView(R.id.ll_index)
    LinearLayout llIndex;//页码索引
    @BindView(R.id.ll_tohome)
    LinearLayout llTohome;//进入首页
    /**
     * Holds the latest countdown, replaced each time the handler starts one; cancelling it stops
     * both the label updates and the automatic exit.
     */
    private TimeCount time;//计时
    /**
     * Five guide images, so the guide's last page index is 4.
     */
    private int[] picRes = {R.drawable.newsplash1, R.drawable.newsplash2, R.drawable.newsplash3, R.drawable.newsplash4, R.drawable.newsplash5};//图片
    private NetPresenter netPresenter;
    /**
     * Stays null until the advert list comes back non-empty, so a tap on the image before then
     * does nothing.
     */
    private HomeAdvanceModel.advance advance;//广告实体类
    private AlertDialog.Builder builder;
    private StatementDialog dialog;


    /**
     * Receives the result messages for the two codes that getAdByDoplace hands to postRequest, on
     * the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // An empty or null list and a null message both get the short 2-second countdown
                // instead of an advert.
                case 1145:  //启动页广告
                    if (msg.obj != null) {
                        BasisBean bean = (BasisBean) msg.obj;
                        if (bean.getData() != null && ((List) bean.getData()).size() != 0) {
                            // Only the first advert of the list is used.
                            advance = (HomeAdvanceModel.advance) ((List) bean.getData()).get(0);
                            ImageUtils.imageShow(ScreenActivity.this, advance.getImage_src(), ivScreen);
                            tvSkip.setVisibility(View.VISIBLE);
                            // With 5000/1000 the first tick shows "5秒跳过", and onFinish opens the
                            // next screen after about five seconds unless skipped.
                            time = new TimeCount(5000, 1000);//构造CountDownTimer对象
                            time.start();
                        } else {
                            time = new TimeCount(2000, 1000);//构造CountDownTimer对象
                            time.start();
                        }
                    } else {
                        time = new TimeCount(2000, 1000);//构造CountDownTimer对象
                        time.start();
                    }

                    break;
                // This code carries no data to read and simply starts the short countdown.
                case 1146:
                    time = new TimeCount(2000, 1000);//构造CountDownTimer对象
                    time.start();
                    break;
            }
        }
    };
    /**
     * Set once the network-error dialog is shown and never cleared, which makes enterMainActivity
     * return without navigating.
     */
    private boolean iserror = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void init() {
        // 应用已在运行时从桌面图标再次启动，直接关闭本页
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Must exist before either branch, since getAdByDoplace and a later advert tap both use
        // it.
        netPresenter = new NetPresenter(ScreenActivity.class.getName(), handler);
        //判断用户是否是第一次进来，第一次要进入引导页
        if (SPUtil.isToGuide(this)) {
            // On the guide path no timer starts, so the only way on is the button on the last
            // page.
            initViewPager();
        } else {
            getAdByDoplace();
        }
    }

    @OnClick({R.id.iv_screen, R.id.tv_skip, R.id.ll_tohome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                enterMainActivity();
                break;
            case R.id.iv_screen:
                if (advance != null) {
                    // Before consent, or after a network error, the tap goes through the single exit.
                    if (iserror || !(Boolean) SPUtil.getParam(this, SPUtil.ISHOW_STATEMENT, false)) {
                        enterMainActivity();
                        break;
                    }
                    // Cancelled before leaving so onFinish cannot open MainActivity a second time.
                    if (time != null) {
                        time.cancel();
                    }
                    startActivity(new Intent(this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    // Reports the advert tap through netPresenter after MainActivity has been
                    // started.
                    ToolUtils.advanceClick(this, advance, netPresenter);
                    finish();
                }
                break;
            case R.id.ll_tohome:
                // Taps on the button before the last page (index 4 of 5) are ignored.
                if (vpGuide.getCurrentItem() == picRes.length - 1) {
                    enterMainActivity();
                }
                break;
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Reached on its own when the countdown runs out, so it is subject to the same consent
            // and error checks as the skip button.
            enterMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // With integer division, 4998 ms left gives 4+1 = 5 and 999 ms gives 0+1 = 1, so the
            // label never shows 0.
            tvSkip.setText((millisUntilFinished / 1000 + 1) + "秒跳过");
        }
    }

    private void enterMainActivity() {
        // Stops the countdown first, so a timer that is still running cannot call this method
        // again while the consent dialog is open.
        if (time != null) {
            time.cancel();
        }
        if (iserror) {
            return;
        }
        if ((Boolean) SPUtil.getParam(this, SPUtil.ISHOW_STATEMENT, false)) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        } else {
            // The timer and the skip button can both get here; this guard keeps the consent dialog
            // from being stacked.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = DialogManage.getInstance().showStatement(this);
            dialog.setAgreed(new StatementDialog.Agreed() {
                @Override
                public void onAgreed() {
                    startActivity(new Intent(ScreenActivity.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            });
        }

    }

    private void initViewPager() {
        vpGuide.setVisibility(View.VISIBLE);
        llIndex.setVisibility(View.VISIBLE);
        llTohome.setVisibility(View.VISIBLE);
        //记录用户已经进入过应用了
        SPUtil.setIsGuide(this);
        //引导页数据适配
        GuidePageAdapter adapter = new GuidePageAdapter(picRes);
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer here keeps onFinish from calling enterMainActivity on a destroyed
        // activity.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }


    @Override
    public void onNetChange(boolean connected) {
        super.onNetChange(connected);
        // Only a lost connection reacts; getting the connection back does not close the dialog or
        // clear iserror.
        if (!connected) {
            toastShort("网络连接异常，请检查网络设置");
            showNetErrorDialog();
        }
    }

    private void showNetErrorDialog() {
        // Set before the dialog appears so that any later timer finish or tap stops at the check
        // in enterMainActivity.
        iserror=true;
        builder = new AlertDialog.Builder(this).setIcon(R.drawable.dplogo).setTitle("系统提示").setMessage("网络连接异常，请检查网络设置")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
        // Since the dialog cannot be cancelled, its only way out is the exit button, which closes
        // this screen.
        builder.setCancelable(false);
        builder.create().show();
    }

    public void getAdByDoplace(){
        Map<String, String> params = new HashMap<>();
        params.put("doplace", "welcome");
        // Tells the parser to read the response as a BasisBean wrapping a list of adverts, which
        // is what the handler casts bean.getData() to.
        Type type = new TypeToken<BasisBean<List<HomeAdvanceModel.advance>>>() {
        }.getType();
        netPresenter.postRequest("advance/getAdByDoplace", params, type, 1145, 1146);
    }
}
