/*
 * Loads one after-sale order by the id passed in the intent and fills the screen with its details
 * and goods list. init creates the network presenter around handler and calls orderDatails, which
 * shows a blocking loading dialog and posts the request. The reply comes back to handler as a
 * Message. On success, handler stores the model in goods and calls initView, and onClick then
 * switches the goods list between the full list in goods and the goodsList field.
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.AfterSaleOrderDatailsAdapter;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.AfterSaleOrderDatailsModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.DateUtils;
import com.yx.Pharmacy.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleOrderDatailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_orderid1)
    TextView tvOrderid1;
    @BindView(R.id.tv_orderid2)
    TextView tvOrderid2;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.ll_tologistics)
    LinearLayout llTologistics;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    //是否展开商品信息
    private boolean isOpen = false;
    /**
     * Read from the intent's orderid extra but sent to the server under the key orderbackid.
     */
    private String orderid;
    /**
     * The last loaded order; onClick reads its goods list when expanding.
     */
    private AfterSaleOrderDatailsModel goods;
    private NetPresenter netPresenter;
    private AfterSaleOrderDatailsAdapter adapter;
    /**
     * The list shown while collapsed. init creates it empty, and nothing here fills it.
     */
    private List<AfterSaleOrderDatailsModel.goodsList> goodsList;
    /**
     * Created as an activity field, this handler uses the main thread's looper, so it can update
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed for every message code, before its case is handled.
            loadingDialog.cancle();
            switch (msg.what) {
                case 1092:
                    toastShort("系统繁忙");
                    break;
                // On success, a reply with null data shows the server's alert message instead of
                // the details.
                case 1091:
                    if (msg.obj != null) {
                        // This is an unchecked cast; the object's type follows the TypeToken built
                        // in orderDatails.
                        BasisBean<AfterSaleOrderDatailsModel> basisBean = (BasisBean<AfterSaleOrderDatailsModel>) msg.obj;
                        goods = basisBean.getData();
                        if (goods != null) {
                            initView(goods);

                        } else {
                            toastShort(basisBean.getAlertmsg());
                        }

                    }

                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersaleorderdatails;
    }

    @Override
    protected void init() {
        orderid = getIntent().getStringExtra("orderid");
        tvTitle.setText("售后订单详情");
        goodsList = new ArrayList<>();
        netPresenter = new NetPresenter(AfterSaleOrderDatailsActivity.class.getName(), handler);
        orderDatails();
    }

    @OnClick({R.id.rl_back, R.id.ll_all, R.id.tv_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_all:
                // This row is visible only when initView found goods, which is also where adapter
                // is created. So adapter and goods are always set when the row can be tapped.
                isOpen = !isOpen;
                if (isOpen) {
                    tvOpen.setText("收起清单");
                    adapter.refreshData(goods.goodsList);
                    ivOpen.setImageResource(R.drawable.yzkjt);
                } else {
                    tvOpen.setText("展开清单");
                    adapter.refreshData(goodsList);
                    ivOpen.setImageResource(R.drawable.yzkjt2);
                }
                break;
            case R.id.tv_logistics:
                break;
        }
    }

    private void initView(AfterSaleOrderDatailsModel model) {
        tvState.setText(model.title);
        tvPrompt.setText(model.subTitle);
        tvOrderid1.setText(model.orderid);
        tvOrderid2.setText(model.orderbackid);
        // A type of "1" picks the first label, and any other value picks the second.
        tvWay.setText(model.type.equals("1") ? "退货退款" : "仅退款");
        tvWhy.setText(model.reason);
        tvPrice.setText(model.backprice);
        tvNumber.setText("数量 " + model.count);
        // addtime must be a numeric string; a non-numeric value makes parseLong throw
        // NumberFormatException.
        tvTime.setText(DateUtils.convertToString(Long.parseLong(model.addtime), "yyyy-MM-dd HH:mm"));
        if (model.goodsList != null && model.goodsList.size() > 0) {
            llAll.setVisibility(View.VISIBLE);
            // The adapter starts on the collapsed list, which matches isOpen being false.
            adapter = new AfterSaleOrderDatailsAdapter(this, goodsList);
            lvGoods.setAdapter(adapter);
        } else {
            llAll.setVisibility(View.GONE);
        }
    }

    /**
     * 订单详情
     */
    public void orderDatails() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderbackid", orderid);

        // The TypeToken keeps the generic BasisBean type so the response can be parsed into the
        // model.
        Type type = new TypeToken<BasisBean<AfterSaleOrderDatailsModel>>() {
        }.getType();
        // The dialog cannot be cancelled, so the screen stays blocked until handler closes it.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        // 1091 and 1092 are the two codes that handler switches on.
        netPresenter.postRequest("order/back_detail", map, type, 1091, 1092);
    }
}
