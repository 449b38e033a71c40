/*
 * Lets the user request after-sales handling for one order: choose between two refund kinds, type
 * a reason and submit. init reads the order id from the "orderid" intent extra. Clicks on the two
 * option rows change backtype and redraw both option icons through showType. Submitting posts
 * orderid, type and reason to order/back through NetPresenter. The reply arrives on the handler as
 * what 1501 (parsed reply) or 1502 (request failure), and the screen closes only when the reply
 * code is "200".
 */
package com.yx.Pharmacy.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.net.NetPresenter;

import java.util.HashMap;
import java.util.Map;

public class AfterSalesActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_type1) ImageView ivType1;
    @BindView(R.id.iv_type2) ImageView ivType2;
    @BindView(R.id.et_reason) EditText etReason;

    private String orderid;
    //1 退货退款 2 仅退款
    private String backtype = "1";
    private NetPresenter netPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersales;
    }

    @Override
    protected void init() {
        orderid = getIntent().getStringExtra("orderid");
        tvTitle.setText("申请售后");
        // NetPresenter posts its results to this handler, which is a field and so already exists
        // before init runs.
        netPresenter = new NetPresenter(AfterSalesActivity.class.getName(), handler);
        showType();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog opened by orderBack is closed for every message, whether it
            // reports success or failure.
            loadingDialog.cancle();
            switch (msg.what) {
                case 1501://申请售后
                    // The cast matches the TypeToken passed in orderBack, and the server's alert
                    // message is shown whatever the code is.
                    BasisBean<String> bean = (BasisBean<String>) msg.obj;
                    toastShort(bean.getAlertmsg());
                    // Only code "200" counts as accepted; any other code leaves the form open so
                    // the user can submit again.
                    if (bean.getCode().equals("200")) {
                        finish();
                    }
                    break;
                case 1502:
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    private void showType() {
        // Exactly one of the two icons shows the selected image, chosen by the current backtype.
        ivType1.setImageResource(backtype.equals("1") ? R.drawable.icon_aftersales_yes : R.drawable.icon_aftersales_no);
        ivType2.setImageResource(backtype.equals("2") ? R.drawable.icon_aftersales_yes : R.drawable.icon_aftersales_no);
    }

    @OnClick({R.id.rl_back, R.id.ll_type1, R.id.ll_type2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_type1:
                backtype = "1";
                showType();
                break;
            case R.id.ll_type2:
                backtype = "2";
                showType();
                break;
            case R.id.tv_submit:
                // Trimming turns a whitespace-only reason into an empty string, which is rejected
                // before any request is made.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    toastShort("请填写退款原因");
                    return;
                }
                orderBack(reason);
                break;
        }
    }

    private void orderBack(String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("type", backtype);
        map.put("reason", reason);
        // The dialog is non-cancelable, so the user cannot submit again while this request is
        // running.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("order/back", map, new TypeToken<BasisBean<String>>() {}.getType(), 1501, 1502);
    }
}
