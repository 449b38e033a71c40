/*
 * Shows the app's dialogs through one shared instance. Both statement variants are created, shown
 * and returned, and showCoupons builds a coupon sheet at the bottom of the screen.
 */
package com.yx.Pharmacy.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.adapter.CartCouponsAdapter;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.view.StatementDialog;

import java.util.List;

public class DialogManage {
    private static DialogManage instance = new DialogManage();

    public static DialogManage getInstance() {
        return instance;
    }

    public StatementDialog showStatement(Context context) {
        StatementDialog dialog = new StatementDialog(context);
        dialog.show();
        return dialog;
    }

    // mode："service"服务协议，"ys"隐私政策
    public StatementDialog showService(Context context, String mode) {
        StatementDialog dialog = new StatementDialog(context, mode);
        dialog.show();
        return dialog;
    }

    // 领取优惠券弹窗，返回的adapter用于领取成功后setType
    public CartCouponsAdapter showCoupons(Context context, List<ShoppingCartModel.couponList> list, float price, Handler handler, String storeid) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = View.inflate(context, R.layout.dialog_coupons, null);
        dialog.setContentView(view);
        // The adapter gets the handler, price and store id. It is returned instead of the dialog
        // so the caller can update its rows, while the dialog itself is closed by the tv_close
        // button.
        CartCouponsAdapter adapter = new CartCouponsAdapter(context, list, price, handler, storeid);
        ((ListView) view.findViewById(R.id.lv_coupons)).setAdapter(adapter);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window gravity and size are set after setContentView and before show, so the sheet
        // opens at the bottom with the full screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return adapter;
    }
}
