/*
 * Wraps one loading Dialog per instance. The Dialog is created lazily on the first builder() call
 * and reused on every later call. builder() also refreshes whether the message view shows.
 * setCancelable and show need builder() to have run first, while isShowing and cancle also work
 * before it.
 */
package com.yx.Pharmacy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.yx.Pharmacy.R;

public class LoadingDialog {
    private Context context;
    private Dialog dialog;
    private View tvMessage;
    private boolean showMessage;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    public LoadingDialog builder() {
        // 同一界面只建一个，重复显示也只需一次cancle
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CustomDialog);
            View view = View.inflate(context, R.layout.dialog_loading, null);
            tvMessage = view.findViewById(R.id.tv_message);
            dialog.setContentView(view);
        }
        // Runs on every builder() call, not only the first, so a later setShowMessage change
        // applies to the reused dialog.
        tvMessage.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void cancle() {
        // The guard makes repeated cancle calls, or a call before builder(), do nothing.
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
