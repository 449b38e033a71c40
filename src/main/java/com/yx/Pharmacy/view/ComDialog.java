/*
 * Builds a two-button confirmation dialog in builder style. The setters only record the content
 * text, the button labels and whether the title shows, and builder() inflates the layout and
 * applies them. So setters take effect only when called before builder(), and show() and cancle()
 * need builder() to have run because it creates the dialog. Both buttons share one click handler
 * that forwards to the DialogClickListener, which has to be set before a button is tapped.
 */
package com.yx.Pharmacy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.Pharmacy.R;

public class ComDialog {
    private Context context;
    private Dialog dialog;
    private String content;
    /**
     * These are the default button labels, replaced only by setCancle and setOk before builder()
     * runs.
     */
    private String cancle = "取消";
    private String ok = "确定";
    private boolean showTitle = true;
    private DialogClickListener listener;

    public ComDialog(Context context) {
        this.context = context;
    }

    public ComDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ComDialog setTitleView(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public ComDialog setCancle(String cancle) {
        this.cancle = cancle;
        return this;
    }

    public ComDialog setOk(String ok) {
        this.ok = ok;
        return this;
    }

    public ComDialog builder() {
        dialog = new Dialog(context, R.style.CustomDialog);
        View view = View.inflate(context, R.layout.dialog_com, null);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancle.setText(cancle);
        tvOk.setText(ok);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches by view id: only tv_ok calls ok(), and the other view with this
                // handler, the cancel button, calls cancle(). Neither path dismisses the dialog,
                // so the listener must call ComDialog.cancle() itself to close it.
                if (v.getId() == R.id.tv_ok) {
                    listener.ok();
                } else {
                    listener.cancle();
                }
            }
        };
        tvCancle.setOnClickListener(click);
        tvOk.setOnClickListener(click);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void cancle() {
        dialog.dismiss();
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void cancle();

        void ok();
    }
}
