/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds views, creates
 * loadingDialog, registers the activity with ActivityManager and starts listening for connectivity
 * changes, all before calling init, so init can already use bound views and the dialog. onDestroy
 * unregisters the receiver, removes the activity and unbinds. Subclasses override onNetChange to
 * react to the network.
 */
package com.yx.Pharmacy.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yx.Pharmacy.util.ActivityManager;
import com.yx.Pharmacy.view.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Public so that fragments hosted here can reuse it, as AfterSaleOrderFragment and
     * ClassifyFragment do.
     */
    public LoadingDialog loadingDialog;
    private Unbinder unbinder;

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connected is false when there is no active network at all.
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            onNetChange(info != null && info.isConnected());
        }
    };

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        ActivityManager.getInstance().addActivity(this);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netReceiver);
        ActivityManager.getInstance().removeActivity(this);
        unbinder.unbind();
    }

    public void onNetChange(boolean connected) {
    }

    public void toastShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // 回复的code不是"200"时提示alertmsg
    public boolean isOk(Object reply) {
        // reply must be a BasisBean, or the cast throws ClassCastException; a null code also
        // counts as not OK.
        BasisBean bean = (BasisBean) reply;
        if ("200".equals(bean.getCode())) {
            return true;
        }
        toastShort(bean.getAlertmsg());
        return false;
    }
}
