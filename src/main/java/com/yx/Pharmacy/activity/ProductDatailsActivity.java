/*
 * Shows the detail page of one product, loaded from product/detail using the "itemid" and
 * "storeid" extras, and handles the actions on it: favoriting, adding to the cart, claiming
 * coupons, opening the store and calling service. Replies come back on the handler by message
 * code. The detail reply (1301/1302) fills model and then either runs initView or puts the
 * LoadingLayout into its error state, whose retry reloads. Most later actions read model, so they
 * need a successful load first. Smaller requests go through post, which shows a blocking dialog
 * that each reply closes. A CountDownTimer tracks the end of a flash sale and is cancelled when
 * restarted or on destroy.
 */
package com.yx.Pharmacy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.CartCouponsAdapter;
import com.yx.Pharmacy.adapter.GoodsAdapater;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.ProductDatailsModel;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.DateUtils;
import com.yx.Pharmacy.util.DialogManage;
import com.yx.Pharmacy.util.ImageUtils;
import com.yx.Pharmacy.view.ComDialog;
import com.yx.Pharmacy.view.LoadingLayout;
import com.yx.Pharmacy.view.MyGridView;
import com.yx.Pharmacy.view.MyListView;

import java.util.HashMap;
import java.util.Map;

public class ProductDatailsActivity extends BaseActivity {
    @BindView(R.id.vp_banner) ViewPager vpBanner;
    @BindView(R.id.pb_jd) ProgressBar pb_jd;
    @BindView(R.id.tv_page) TextView tvPage;
    @BindView(R.id.tv_price1) TextView tvPrice1;
    @BindView(R.id.tv_price2) TextView tvPrice2;
    @BindView(R.id.tv_percentage) TextView tvPercentage;
    @BindView(R.id.rl_progress) RelativeLayout rlProgress;
    @BindView(R.id.tv_unit) TextView tvUnit;
    @BindView(R.id.tv_sales) TextView tvSales;
    @BindView(R.id.tv_countdown) TextView tvCountdown;
    @BindView(R.id.rl_snapup) RelativeLayout rlSnapup;
    @BindView(R.id.tv_productname) TextView tvProductname;
    @BindView(R.id.iv_ds) ImageView ivDs;
    @BindView(R.id.tv_company) TextView tvCompany;
    @BindView(R.id.tv_instock) TextView tvInstock;
    @BindView(R.id.tv_announcement) TextView tvAnnouncement;
    @BindView(R.id.ll_label) LinearLayout llLabel;
    @BindView(R.id.ll_coupons) LinearLayout llCoupons;
    @BindView(R.id.lv_promotion) MyListView lvPromotion;
    @BindView(R.id.tv_instructions) TextView tvInstructions;
    @BindView(R.id.ll_instructions) LinearLayout llInstructions;
    @BindView(R.id.tv_g1) TextView tvG1;
    @BindView(R.id.tv_generalname) TextView tvGeneralname;
    @BindView(R.id.tv_specifications) TextView tvSpecifications;
    @BindView(R.id.tv_manufacturer) TextView tvManufacturer;
    @BindView(R.id.tv_approval) TextView tvApproval;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_g2) TextView tvG2;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.tv_storename) TextView tvStorename;
    @BindView(R.id.iv_proprietary) ImageView ivProprietary;
    @BindView(R.id.tv_storenumber) TextView tvStorenumber;
    @BindView(R.id.ll_tostore) LinearLayout llTostore;
    @BindView(R.id.wb_goodsdatails) WebView wbGoodsdatails;
    @BindView(R.id.iv_goodsmore) ImageView ivGoodsmore;
    @BindView(R.id.gv_hot) MyGridView gvHot;
    @BindView(R.id.tv_buy) TextView tvBuy;
    @BindView(R.id.loadinglayout) LoadingLayout loadinglayout;
    @BindView(R.id.iv_goback) ImageView ivGoback;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.iv_collection) ImageView ivCollection;
    @BindView(R.id.ll_promotion) LinearLayout llPromotion;
    @BindView(R.id.ll_service) LinearLayout llService;
    @BindView(R.id.ll_storehome) LinearLayout llStorehome;
    @BindView(R.id.ll_cat) LinearLayout llCat;
    @BindView(R.id.tv_ordinaryprice1) TextView tvOrdinaryprice1;
    @BindView(R.id.tv_ordinaryprice2) TextView tvOrdinaryprice2;
    @BindView(R.id.tv_price3) TextView tvPrice3;
    @BindView(R.id.ll_vip) LinearLayout llVip;
    @BindView(R.id.rl_ordinary) RelativeLayout rlOrdinary;
    @BindView(R.id.rl_announcement) RelativeLayout rlAnnouncement;
    @BindView(R.id.rl_banner) RelativeLayout rlBanner;
    @BindView(R.id.rl_web) RelativeLayout rlWeb;
    @BindView(R.id.iv_banner) ImageView ivBanner;

    private String itemid;
    private String storeid;
    /**
     * Null until the first 1301 reply is accepted; the favorite, coupon, store and buy clicks all
     * read it.
     */
    private ProductDatailsModel model;
    private NetPresenter netPresenter;
    /**
     * At most one countdown runs at a time, because startCountdown cancels the old timer before
     * creating a new one.
     */
    private CountDownTimer timer;
    private CartCouponsAdapter couponsAdapter;
    /**
     * Id of the coupon whose claim is in flight, used when the 1307 reply marks that coupon.
     */
    private String receiveId;
    /**
     * Created on the first tap on the service row and reused after that.
     */
    private ComDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdatails;
    }

    @Override
    protected void init() {
        itemid = getIntent().getStringExtra("itemid");
        storeid = getIntent().getStringExtra("storeid");
        netPresenter = new NetPresenter(ProductDatailsActivity.class.getName(), handler);
        loadinglayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view was showing, so retry switches back to the loading state before
                // requesting again.
                loadinglayout.showLoading();
                productDatails();
            }
        });
        productDatails();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1301://商品详情
                    if (isOk(msg.obj)) {
                        // An accepted reply replaces any earlier model, so a retry redraws the
                        // page from the new data.
                        model = ((BasisBean<ProductDatailsModel>) msg.obj).getData();
                        initView();
                        // The loading layout is dismissed only after initView has filled the page.
                        loadinglayout.dismiss();
                    } else {
                        // A rejected reply shows the same error state as a failed request.
                        loadinglayout.showError();
                    }
                    break;
                case 1302:
                    toastShort("系统繁忙");
                    loadinglayout.showError();
                    break;
                case 1303://收藏、取消收藏
                    // Every dialog-backed reply closes the dialog first, before its result is
                    // checked.
                    loadingDialog.cancle();
                    if (isOk(msg.obj)) {
                        // The flag flips only after the server accepts, and it decides which
                        // endpoint collect calls next.
                        model.iscollect = !model.iscollect;
                        showCollect();
                    }
                    break;
                case 1305://加入需求单
                    loadingDialog.cancle();
                    // The server's message is shown whether or not the item was added.
                    toastShort(((BasisBean<String>) msg.obj).getAlertmsg());
                    break;
                case 1307://领取优惠券
                    loadingDialog.cancle();
                    if (isOk(msg.obj)) {
                        // couponsAdapter was stored when the coupon dialog was opened from
                        // ll_coupons.
                        couponsAdapter.setType(receiveId, ((BasisBean<String>) msg.obj).getData());
                    }
                    break;
                case 1304:
                case 1306:
                case 1308:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
                case 114://热销商品加入需求单
                    ProductModel product = (ProductModel) msg.obj;
                    // Hot items are added with their own item and store ids, not those of this
                    // page.
                    cartAdd(product.getItemid(), product.getStoreid());
                    break;
                case 120://领券，已领的券不再领取
                    ShoppingCartModel.couponList coupon = (ShoppingCartModel.couponList) ((Map) msg.obj).get("coupon");
                    // Coupons already saved are skipped, so tapping one sends nothing.
                    if (!coupon.isSave) {
                        couponReceive(coupon.couponid);
                    }
                    break;
            }
        }
    };

    /**
     * Maps a condition to VISIBLE or GONE, so hidden sections take up no space.
     */
    private static int shown(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    private void initView() {
        // 没有图片时只显示 iv_banner
        final int size = model.images.size();
        // With images, the first image also fills iv_banner behind the pager; without images, the
        // thumbnail goes there and the pager and counter are hidden.
        ImageUtils.imageShow(this, size > 0 ? model.images.get(0) : model.getThumb(), ivBanner);
        vpBanner.setVisibility(shown(size > 0));
        tvPage.setVisibility(shown(size > 0));
        if (size > 0) {
            // The counter is 1-based: selecting position 2 of 5 shows 3/5.
            tvPage.setText("1/" + size);
            vpBanner.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return size;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page's key object is its own ImageView, the one returned by
                    // instantiateItem.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView imageView = new ImageView(ProductDatailsActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageUtils.imageShow(ProductDatailsActivity.this, model.images.get(position), imageView);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvPage.setText((position + 1) + "/" + size);
                }
            });
        }

        // 普通商品显示普通价格一栏，活动商品显示活动价一栏；秒杀另有进度和倒计时
        boolean ordinary = model.getLeveltype().equals("0");
        rlOrdinary.setVisibility(shown(ordinary));
        rlSnapup.setVisibility(shown(!ordinary));
        TextView price = ordinary ? tvOrdinaryprice1 : tvPrice1;
        TextView oldprice = ordinary ? tvOrdinaryprice2 : tvPrice2;
        price.setText(showPrice());
        oldprice.setText(model.getOldprice());
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Only leveltype "1" gets the progress bar and the countdown; any other value besides "0"
        // shows the activity price row without them.
        boolean snapUp = model.getLeveltype().equals("1");
        rlProgress.setVisibility(shown(snapUp));
        tvCountdown.setVisibility(shown(snapUp));
        if (snapUp) {
            pb_jd.setProgress(model.percentage);
            tvPercentage.setText("已抢" + model.percentage + "%");
            tvTime.setText(DateUtils.convertToString(model.endtime, "yyyy-MM-dd HH:mm"));
            // endtime is compared with System.currentTimeMillis, so it is an epoch time in
            // milliseconds; an end already passed shows the finished text at once.
            startCountdown(model.endtime - System.currentTimeMillis());
        } else {
            tvTime.setText("暂无活动");
        }
        // A VIP price of exactly "0" hides the VIP row.
        llVip.setVisibility(shown(!model.getVipprice().equals("0")));
        tvPrice3.setText(model.getVipprice());

        tvProductname.setText(model.getTitle());
        tvCompany.setText(model.getScqy());
        tvUnit.setText("单位：" + model.getUnit());
        tvSales.setText("销量 " + model.getSales());
        tvInstock.setText("库存 " + model.stock);
        rlAnnouncement.setVisibility(shown(!TextUtils.isEmpty(model.announcement)));
        tvAnnouncement.setText(model.announcement);
        // Labels are cleared first so that a reload does not add a second set.
        llLabel.removeAllViews();
        for (String label : model.labels) {
            TextView tvLabel = new TextView(this);
            tvLabel.setText(label);
            tvLabel.setTextColor(0xfff10215);
            tvLabel.setTextSize(11);
            tvLabel.setPadding(0, 0, 20, 0);
            llLabel.addView(tvLabel);
        }
        // The promotion list starts collapsed, and ll_promotion toggles it.
        llCoupons.setVisibility(shown(!model.coupons.isEmpty()));
        llPromotion.setVisibility(shown(!model.promotions.isEmpty()));
        lvPromotion.setAdapter(new ArrayAdapter<>(this, R.layout.item_promotion, model.promotions));
        lvPromotion.setVisibility(View.GONE);
        tvInstructions.setText(model.instructions);
        // Three lines is the collapsed state that the ll_instructions click checks for.
        tvInstructions.setMaxLines(3);

        tvGeneralname.setText(model.generalname);
        tvSpecifications.setText(model.getGg());
        tvManufacturer.setText(model.getScqy());
        tvApproval.setText(model.approval);
        tvDate.setText(model.validdate);

        ImageUtils.imageShow(this, model.store.logo, ivLogo);
        tvStorename.setText(model.store.name);
        // proprietary is a boolean mapped straight to the badge's visibility.
        ivProprietary.setVisibility(shown(model.store.proprietary));
        tvStorenumber.setText("在售商品 " + model.store.goodsnum + " 种");
        rlWeb.setVisibility(shown(!TextUtils.isEmpty(model.content)));
        // The content is loaded as HTML with a null base URL, so relative links in it have no site
        // to resolve against.
        if (!TextUtils.isEmpty(model.content)) {
            wbGoodsdatails.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null);
        }
        // The adapter receives the handler, so adding a hot item arrives here as message 114.
        gvHot.setAdapter(new GoodsAdapater(this, model.hotlist, handler));
        showCollect();
    }

    private void startCountdown(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        // A sale that has already ended shows the finished text and leaves no timer running.
        if (millis <= 0) {
            tvCountdown.setText("已结束");
            return;
        }
        // Ticks once a second. For example, 3,725,000 ms left gives s = 3725, shown as 01:02:05;
        // hours do not wrap, so 90,000 s shows 25:00:00.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                tvCountdown.setText(String.format("距结束 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvCountdown.setText("已结束");
            }
        };
        timer.start();
    }

    private void showCollect() {
        ivCollection.setImageResource(model.iscollect ? R.drawable.icon_collection_yes : R.drawable.icon_collection_no);
    }

    /**
     * Returns the price in the visible main price row; ll_coupons also parses it with
     * Float.parseFloat, so it must be numeric there.
     */
    private String showPrice() {
        return model.getLeveltype().equals("0") ? model.getPrice() : model.getActivityPrice();
    }

    @OnClick({R.id.iv_goback, R.id.iv_more, R.id.iv_collection, R.id.ll_coupons, R.id.ll_promotion,
            R.id.ll_instructions, R.id.ll_tostore, R.id.ll_storehome, R.id.ll_service, R.id.ll_cat, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.iv_collection:
                collect();
                break;
            case R.id.ll_coupons:
                // The dialog receives the shown price and the store id, and its adapter is kept
                // for the 1307 reply.
                couponsAdapter = DialogManage.getInstance().showCoupons(this, model.coupons,
                        Float.parseFloat(showPrice()), handler, storeid);
                break;
            case R.id.ll_promotion:
                // Toggles the promotion list between shown and gone.
                lvPromotion.setVisibility(shown(lvPromotion.getVisibility() != View.VISIBLE));
                break;
            case R.id.ll_instructions:
                // Switches between the three-line collapsed view and unlimited lines.
                tvInstructions.setMaxLines(tvInstructions.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
                break;
            case R.id.ll_tostore:
            case R.id.ll_storehome:
                // The store page gets the store id from this page's intent and the store name as
                // its title.
                startActivity(new Intent(this, ProductListActivity.class).putExtra("storeid", storeid).putExtra("title", model.store.name));
                break;
            case R.id.ll_service:
                showPhone();
                break;
            case R.id.ll_cat:
                // Opens MainActivity on tab index 2.
                startActivity(new Intent(this, MainActivity.class).putExtra("page", 2));
                break;
            case R.id.tv_buy:
                // Out-of-stock items are refused on the device and no request is sent.
                if (model.isQuehuo()) {
                    toastShort("该商品缺货");
                } else {
                    cartAdd(itemid, storeid);
                }
                break;
        }
    }

    private void showPhone() {
        // The dialog and its listener are set up once; later taps only show it again.
        if (mDialog == null) {
            mDialog = new ComDialog(this);
            mDialog.setContent("000-00000000").setTitleView(false).setCancle("取消").setOk("拨打").builder().show();
            mDialog.setDialogClickListener(new ComDialog.DialogClickListener() {
                @Override
                public void cancle() {
                    mDialog.cancle();
                }

                @Override
                public void ok() {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
                    mDialog.cancle();
                }
            });
        } else {
            mDialog.show();
        }
    }

    private void productDatails() {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        map.put("storeid", storeid);
        // No dialog is shown here, because the LoadingLayout shows progress for this request.
        netPresenter.postRequest("product/detail", map, new TypeToken<BasisBean<ProductDatailsModel>>() {}.getType(), 1301, 1302);
    }

    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("pid", itemid);
        // The endpoint depends on the current flag: a favorited item is unfavorited, anything else
        // is favorited, and both replies use 1303.
        post(model.iscollect ? "product/disCollect" : "product/collect", map, 1303, 1304);
    }

    private void cartAdd(String id, String store) {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", id);
        map.put("storeid", store);
        // Each tap adds one unit.
        map.put("num", "1");
        post("cart/add", map, 1305, 1306);
    }

    private void couponReceive(String couponid) {
        receiveId = couponid;
        Map<String, String> map = new HashMap<>();
        map.put("couponid", couponid);
        post("coupon/receive", map, 1307, 1308);
    }

    /** 回复的 data 为 String 的请求，带加载框 */
    private void post(String path, Map<String, String> map, int okWhat, int failWhat) {
        // The dialog is non-cancelable, so the handler case for each caller's codes must close it.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest(path, map, new TypeToken<BasisBean<String>>() {}.getType(), okWhat, failWhat);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick callbacks that would otherwise keep updating views of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
