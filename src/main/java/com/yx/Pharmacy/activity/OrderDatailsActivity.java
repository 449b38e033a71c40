/*
 * Shows one order's details for the "orderid" intent extra and offers one action button chosen by
 * order status. init reads the id, creates a NetPresenter tied to the handler, and calls
 * orderDatails. Each request shows a non-cancelable loading dialog. The reply returns on the
 * handler under the success or failure code given to postRequest: 1069/1070 for details, 1093/1094
 * for confirming receipt, 1095/1096 for buying again. A detail reply is stored in datas and drawn
 * by initView. The tv_save click reads datas.status again to choose confirm receipt, after-sales,
 * or buy again.
 */
package com.yx.Pharmacy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.OrderDatailsAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.OrderDatailsModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.DateUtils;
import com.yx.Pharmacy.view.MyListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class OrderDatailsActivity extends BaseActivity {


    /**
     * Read from the "orderid" intent extra and sent unchanged as the "orderid" parameter of every
     * request.
     */
    private String orderid;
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_oldtotleprice)
    TextView tvOldtotleprice;
    @BindView(R.id.tv_preferentialtotleprice)
    TextView tvPreferentialtotleprice;
    @BindView(R.id.tv_totleprice)
    TextView tvTotleprice;
    @BindView(R.id.tv_walletdeduction)
    TextView tvWalletdeduction;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_tologistics)
    LinearLayout llTologistics;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_address)
    TextView tvAddress;


    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    /**
     * Last order detail received; null until a 1069 reply with data arrives, and read again by the
     * tv_save click.
     */
    private OrderDatailsModel datas;

    /**
     * Whether the goods list is expanded; starts collapsed and flips on each ll_all tap.
     */
    private boolean isOpen = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdatails;
    }

    private NetPresenter netPresenter;

    @Override
    protected void init() {
        tvState.setFocusable(true);
        tvState.setFocusableInTouchMode(true);
        tvState.requestFocus();
        orderid = getIntent().getStringExtra("orderid");
        tvTitle.setText("订单详情");
        // Replies for requests made through this presenter come back as messages on handler, with
        // msg.what set to the success or failure code passed to postRequest.
        netPresenter = new NetPresenter(OrderDatailsActivity.class.getName(), handler);
        orderDatails();
    }


    /**
     * Cancels the loading dialog before checking the code, so every reply or failure closes the
     * dialog its request opened. Codes not listed below do nothing else.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.cancle();
            switch (msg.what) {
                case 1069://获取订单详情
                    // A reply with no object leaves the screen showing the previous data.
                    if (msg.obj != null) {
                        BasisBean basisBean = (BasisBean) msg.obj;
                        datas = (OrderDatailsModel) basisBean.getData();
                        initView(datas);
                    }
                    break;
                case 1070:
                    toastShort("系统繁忙");
                    break;
                case 1093:
                    loadingDialog.cancle();
                    if (msg.obj != null) {
                        BasisBean basisBean = (BasisBean) msg.obj;
                        // The code is compared as the string "200". On success the details are
                        // fetched again, so the status text and button show the finished order.
                        // Otherwise the server's alertmsg is shown.
                        if (basisBean.getCode().equals("200")) {
                            //成功
                            orderDatails();
                        } else {
                            toastShort(basisBean.getAlertmsg());
                        }
                    }
                    break;
                case 1094:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;

                case 1095:
                    loadingDialog.cancle();
                    // The buy-again result shows the server's alertmsg whatever the code, and the
                    // order details are not reloaded.
                    if (msg.obj != null) {
                        BasisBean basisBean = (BasisBean) msg.obj;
                        toastShort(basisBean.getAlertmsg());
                    }

                    break;
                case 1096:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    /**
     * Maps status to screen state. "1" shows the payment time-limit prompt and hides the button.
     * "2" hides both. "7" or "3" shows confirm. "9" shows after-sales. "8" shows buy again. Any
     * other status leaves tvState, tvPrompt and tvSave as they were.
     */
    private void initView(OrderDatailsModel datas) {
        if (datas.status.equals("1")) {
            tvState.setText("待付款");
            tvPrompt.setVisibility(View.VISIBLE);
            // limittime is inserted as received, between two fixed phrases, with no unit or
            // formatting added.
            tvPrompt.setText("下单后" + datas.limittime + "内未完成支付订单自动关闭");
            tvSave.setVisibility(View.GONE);
        } else if (datas.status.equals("2")) {
            tvPrompt.setVisibility(View.GONE);
            tvState.setText("待发货");
            tvSave.setVisibility(View.GONE);
        } else if (datas.status.equals("7")||datas.status.equals("3")) {
            tvPrompt.setVisibility(View.GONE);
            tvState.setText("待收货");
            tvSave.setText("确认订单");
            tvSave.setVisibility(View.VISIBLE);
        } else if (datas.status.equals("9")) {
            tvPrompt.setVisibility(View.GONE);
            tvState.setText("已完成");
            tvSave.setText("申请售后");
            tvSave.setVisibility(View.VISIBLE);
        } else if (datas.status.equals("8")) {
            tvPrompt.setVisibility(View.GONE);
            tvState.setText("已取消");
            tvSave.setText("再次采购");
            tvSave.setVisibility(View.VISIBLE);


        }


        // Amounts and contact fields are shown exactly as sent, with no formatting; name and
        // mobile are joined by two spaces.
        tvConsignee.setText(datas.buyer_name+"  "+datas.buyer_mobile);
        tvAddress.setText(datas.buyer_address);
        tvOldtotleprice.setText(datas.amount);
        tvPreferentialtotleprice.setText(datas.disprice);
        tvTotleprice.setText(datas.price);
        tvWalletdeduction.setText(datas.money);
        tvPrice.setText(datas.fee);

        tvOrdersn.setText(datas.orderid);
        // add_time is converted by DateUtils into the given date-time pattern for display.
        tvTime.setText(DateUtils.convertToString(datas.add_time, "yyyy-MM-dd HH:mm:ss"));
        tvNumber.setText("数量" + datas.number);
        // The expand toggle appears only when there are goods. The list's own visibility is set
        // only by ll_all taps, and each detail reply replaces the adapter.
        if (datas.goodsList != null && datas.goodsList.size() > 0) {
            llAll.setVisibility(View.VISIBLE);

            OrderDatailsAdapter adapter = new OrderDatailsAdapter(OrderDatailsActivity.this, datas.goodsList);
            lvGoods.setAdapter(adapter);

        } else {
            llAll.setVisibility(View.GONE);
        }


    }


    @OnClick({R.id.rl_back, R.id.ll_all, R.id.tv_save})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_all:
                // Starting from false, the first tap opens the list and shows the collapse label
                // and icon; the next tap reverses this.
                isOpen = !isOpen;
                if (isOpen) {
                    tvOpen.setText("收起清单");
                    lvGoods.setVisibility(View.VISIBLE);
                    ivOpen.setImageResource(R.drawable.yzkjt);
                } else {
                    tvOpen.setText("展开清单");
                    lvGoods.setVisibility(View.GONE);
                    ivOpen.setImageResource(R.drawable.yzkjt2);
                }
                break;

            case R.id.tv_save:
                // Uses datas from the last detail reply. Status 7 or 3 confirms receipt, 9 opens
                // after-sales for this order, and 8 re-orders it.
                if (datas.status.equals("7")||datas.status.equals("3")) {
                    orderOrderfinish(orderid);
                } else if (datas.status.equals("9")) {
                    intent = new Intent(this, AfterSalesActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);

                } else if (datas.status.equals("8")) {
                    orderBuyagain(orderid);//再次采购

                }
                break;


        }
    }


    /**
     * Posts order/detail with the current orderid. The TypeToken makes the reply parse as
     * BasisBean<OrderDatailsModel>, which the 1069 case relies on when it casts getData(). Called
     * from init and again after a successful receipt confirmation.
     */
    public void orderDatails() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        Type type = new TypeToken<BasisBean<OrderDatailsModel>>() {
        }.getType();
        // Non-cancelable, so the dialog stays up until the handler cancels it when the reply or
        // failure arrives.
        loadingDialog
                .setShowMessage(false)
                .builder()
                .setCancelable(false)
                .show();
        netPresenter.postRequest("order/detail", map, type, 1069, 1070);


    }


    //确认收货
    public void orderOrderfinish(String id) {
        // Posts order/orderFinish for the given id with a String payload. The handler reloads the
        // details only if the code is "200".
        Log.i("-------------", "确认收货  " + id);
        Map<String, String> map = new HashMap<>();
        map.put("orderid", id);


        Type type = new TypeToken<BasisBean<String>>() {
        }.getType();
        loadingDialog
                .setShowMessage(false)
                .builder()
                .setCancelable(false)
                .show();
        netPresenter.postRequest("order/orderFinish", map, type, 1093, 1094);
    }

    //再次采购
    public void orderBuyagain(String id) {
        // Posts order/buyagain for the given id. The handler only shows the returned alertmsg;
        // this screen stays on the current order.
        Log.i("-------------", "再次采购  " + id);
        Map<String, String> map = new HashMap<>();
        map.put("orderid", id);


        Type type = new TypeToken<BasisBean<String>>() {
        }.getType();
        loadingDialog
                .setShowMessage(false)
                .builder()
                .setCancelable(false)
                .show();
        netPresenter.postRequest("order/buyagain", map, type, 1095, 1096);
    }
}
