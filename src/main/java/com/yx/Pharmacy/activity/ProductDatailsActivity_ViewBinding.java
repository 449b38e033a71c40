/*
 * Looks up the views of a product detail screen under one root view, stores each in a field of a
 * ProductDatailsActivity, and sends clicks on eleven of them to the activity's single onClick
 * method. The constructor does all lookups and listener wiring in one pass, and unbind later
 * clears the same fields and listeners. The two share state through target and the eleven kept
 * View fields. The required order is: the layout is in place, then the constructor runs, then
 * unbind runs at most once.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.view.LoadingLayout;
import com.yx.Pharmacy.view.MyGridView;
import com.yx.Pharmacy.view.MyListView;

/**
 * Holds the state that unbind needs to undo the constructor's work: the activity reference and
 * every view that received a click listener.
 */
public class ProductDatailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; unbind uses a null value to detect a
   * second call.
   */
  private ProductDatailsActivity target;

  /**
   * Each of these eleven fields keeps one clickable view apart from the activity's own fields, so
   * unbind can still remove its listener after the activity's fields have been nulled.
   */
  private View view2131231168;

  private View view2131231152;

  private View view2131231239;

  private View view2131231615;

  private View view2131231032;

  private View view2131231024;

  private View view2131231221;

  private View view2131231227;

  private View view2131231145;

  private View view2131231233;

  private View view2131231063;

  @UiThread
  public ProductDatailsActivity_ViewBinding(ProductDatailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDatailsActivity_ViewBinding(final ProductDatailsActivity target, View source) {
    // target is a final parameter so the anonymous listeners below can capture it; the field copy
    // is what unbind checks and clears.
    this.target = target;

    // Reused for each clickable view in turn: every clickable view is first fetched untyped, then
    // cast and stored in both the activity field and its own kept field.
    View view;
    // Finds the view by id under source and casts it to the given class in one step; the quoted
    // text only names the field in the error raised when the view is missing or of another type.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.pb_jd = Utils.findRequiredViewAsType(source, R.id.pb_jd, "field 'pb_jd'", ProgressBar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.rlSnapup = Utils.findRequiredViewAsType(source, R.id.rl_snapup, "field 'rlSnapup'", RelativeLayout.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.ivDs = Utils.findRequiredViewAsType(source, R.id.iv_ds, "field 'ivDs'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvInstock = Utils.findRequiredViewAsType(source, R.id.tv_instock, "field 'tvInstock'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    // The description names both the field and onClick, so a failure message points to either
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClick'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    // Kept here so unbind can detach this listener without going through target.llCoupons, which
    // it nulls first.
    view2131231152 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onClick, so the activity has to
        // tell the eleven sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.lvPromotion = Utils.findRequiredViewAsType(source, R.id.lv_promotion, "field 'lvPromotion'", MyListView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    // Same two-step pattern as the coupons row: untyped lookup, typed cast into the activity
    // field, then a kept copy for unbind.
    view = Utils.findRequiredView(source, R.id.ll_instructions, "field 'llInstructions' and method 'onClick'");
    target.llInstructions = Utils.castView(view, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", TextView.class);
    target.tvGeneralname = Utils.findRequiredViewAsType(source, R.id.tv_generalname, "field 'tvGeneralname'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.ivProprietary = Utils.findRequiredViewAsType(source, R.id.iv_proprietary, "field 'ivProprietary'", ImageView.class);
    target.tvStorenumber = Utils.findRequiredViewAsType(source, R.id.tv_storenumber, "field 'tvStorenumber'", TextView.class);
    // Same pattern for the store entry row; its kept copy is cleared in unbind along with the
    // others.
    view = Utils.findRequiredView(source, R.id.ll_tostore, "field 'llTostore' and method 'onClick'");
    target.llTostore = Utils.castView(view, R.id.ll_tostore, "field 'llTostore'", LinearLayout.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is only located and stored here; loading its content is left to the activity.
    target.wbGoodsdatails = Utils.findRequiredViewAsType(source, R.id.wb_goodsdatails, "field 'wbGoodsdatails'", WebView.class);
    target.ivGoodsmore = Utils.findRequiredViewAsType(source, R.id.iv_goodsmore, "field 'ivGoodsmore'", ImageView.class);
    target.gvHot = Utils.findRequiredViewAsType(source, R.id.gv_hot, "field 'gvHot'", MyGridView.class);
    // The buy button follows the same pattern and shares the common onClick, like every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading layout is a custom view class; the cast fails if the layout uses another type
    // under this id.
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    // The back, more and collection icons below are each bound with a click listener, in the same
    // way as the rows above.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'ivGoback' and method 'onClick'");
    target.ivGoback = Utils.castView(view, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The promotion row gets a listener, but the promotion list bound earlier does not.
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store home and cat rows are the last views that get listeners; after them only plain
    // lookups remain.
    view = Utils.findRequiredView(source, R.id.ll_storehome, "field 'llStorehome' and method 'onClick'");
    target.llStorehome = Utils.castView(view, R.id.ll_storehome, "field 'llStorehome'", LinearLayout.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cat, "field 'llCat' and method 'onClick'");
    target.llCat = Utils.castView(view, R.id.ll_cat, "field 'llCat'", LinearLayout.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are only stored; none of them gets a listener, so none of them has a kept
    // copy to clear in unbind.
    target.tvOrdinaryprice1 = Utils.findRequiredViewAsType(source, R.id.tv_ordinaryprice1, "field 'tvOrdinaryprice1'", TextView.class);
    target.tvOrdinaryprice2 = Utils.findRequiredViewAsType(source, R.id.tv_ordinaryprice2, "field 'tvOrdinaryprice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.rlOrdinary = Utils.findRequiredViewAsType(source, R.id.rl_ordinary, "field 'rlOrdinary'", RelativeLayout.class);
    target.rlAnnouncement = Utils.findRequiredViewAsType(source, R.id.rl_announcement, "field 'rlAnnouncement'", RelativeLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  /**
   * CallSuper means an overriding subclass must call this method so that these bindings are
   * cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDatailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above even though the
    // work below is still under way.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after this any access to
    // these fields in the activity throws a NullPointerException.
    target.vpBanner = null;
    target.pb_jd = null;
    target.tvPage = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPercentage = null;
    target.rlProgress = null;
    target.tvUnit = null;
    target.tvSales = null;
    target.tvCountdown = null;
    target.rlSnapup = null;
    target.tvProductname = null;
    target.ivDs = null;
    target.tvCompany = null;
    target.tvInstock = null;
    target.tvAnnouncement = null;
    target.llLabel = null;
    target.llCoupons = null;
    target.lvPromotion = null;
    target.tvInstructions = null;
    target.llInstructions = null;
    target.tvG1 = null;
    target.tvGeneralname = null;
    target.tvSpecifications = null;
    target.tvManufacturer = null;
    target.tvApproval = null;
    target.tvDate = null;
    target.tvG2 = null;
    target.tvTime = null;
    target.ivLogo = null;
    target.tvStorename = null;
    target.ivProprietary = null;
    target.tvStorenumber = null;
    target.llTostore = null;
    target.wbGoodsdatails = null;
    target.ivGoodsmore = null;
    target.gvHot = null;
    target.tvBuy = null;
    target.loadinglayout = null;
    target.ivGoback = null;
    target.ivMore = null;
    target.ivCollection = null;
    target.llPromotion = null;
    target.llService = null;
    target.llStorehome = null;
    target.llCat = null;
    target.tvOrdinaryprice1 = null;
    target.tvOrdinaryprice2 = null;
    target.tvPrice3 = null;
    target.llVip = null;
    target.rlOrdinary = null;
    target.rlAnnouncement = null;
    target.rlBanner = null;
    target.rlWeb = null;
    target.ivBanner = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target; the kept copies are used because the matching activity fields were just
    // nulled.
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    // This is the last of the eleven kept views; each one is cleared only after its listener is
    // removed, because clearing it first would leave nothing to call setOnClickListener on.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
  }
}
