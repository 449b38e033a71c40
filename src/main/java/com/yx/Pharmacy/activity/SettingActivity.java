/*
 * Settings screen: on start it shows the app's cache size and version name, and one click handler
 * routes each row to its action. Rows open the about page, clear the cache, show a privacy or
 * service dialog, offer a phone dialog, or log out. Logging out removes stored session values,
 * drops the current store and replaces this screen with the login screen. The two dialog fields
 * are kept between clicks, so repeat taps either reuse a dialog or are ignored while one is still
 * open.
 */
package com.yx.Pharmacy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.DataCleanManager;
import com.yx.Pharmacy.util.DialogManage;
import com.yx.Pharmacy.util.SPUtil;
import com.yx.Pharmacy.view.ComDialog;
import com.yx.Pharmacy.view.StatementDialog;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.tv_title) TextView tv_title;
	@BindView(R.id.tv_cache) TextView tv_cache;
	@BindView(R.id.tv_versioncode) TextView tv_versioncode;
	@BindView(R.id.tv_more) TextView tv_more;

	private StatementDialog dialogs;
	private ComDialog mDialog;

	@Override
	protected void init() {
		tv_title.setText("设置");
		// If reading the cache size throws, the label keeps the text the layout gives it and the
		// screen still opens.
		try {
			tv_cache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_versioncode.setText(versionName(SettingActivity.this));
	}

	//获取版本号
	public static String versionName(Context context) {
		PackageManager manager = context.getPackageManager();
		String name = null;
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Every listed view id goes through this one switch, and an id with no case does nothing.
	 */
	@OnClick({R.id.rl_back,R.id.rl_clean_cache,R.id.rl_secret,R.id.rl_service,R.id.rl_evaluation,R.id.rl_about,R.id.tv_login_out,R.id.rl_version})
	public void click(View view){
		switch (view.getId()){
			case R.id.rl_about:
				startActivity(new Intent(SettingActivity.this,AboutActivity.class));
				break;
			case R.id.rl_back:
				finish();
				break;
			case R.id.rl_clean_cache:
				DataCleanManager.clearAllCache(SettingActivity.this);
				tv_cache.setText("0KB");
				toastShort("缓存已清空");
				break;
			case R.id.rl_secret:
				// Returning while a dialog is still visible stops a second dialog from stacking on
				// top. Both rows share this one field, so an open privacy dialog also blocks the
				// service one.
				if (dialogs!=null&&dialogs.isShowing()){
					return;
				}
				dialogs=DialogManage.getInstance().showService(SettingActivity.this,"ys");
				break;
			case R.id.rl_service:
				if (dialogs!=null&&dialogs.isShowing()){
					return;
				}
				dialogs=DialogManage.getInstance().showService(SettingActivity.this,"service");
				break;
			case R.id.rl_evaluation:
				showPhone();
				break;
			case R.id.tv_login_out:
				loginOut();
				StoreManage.newInstance().saveStore(null);
				break;
		}
	}

	/**
	 * The dialog is built and wired only on the first call. Later calls show the same instance
	 * again, with the same listener.
	 */
	private void showPhone() {
		if (mDialog==null){
			mDialog=new ComDialog(SettingActivity.this);
			mDialog.setContent("000-00000000").setTitleView(false).setCancle("取消").setOk("拨打").builder().show();
			mDialog.setDialogClickListener(new ComDialog.DialogClickListener() {
				@Override
				public void cancle() {
					mDialog.cancle();
				}
				@Override
				public void ok() {
					// ACTION_DIAL opens the dialer with the number filled in, so the user still
					// confirms the call there.
					Intent intent=new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"+"000-00000000"));
					startActivity(intent);
					mDialog.cancle();
				}
			});
		}else {
			mDialog.show();
		}
	}


	/**
	 * Clears each stored session value and forgets the store. It then starts the login screen and
	 * finishes this one, so Back does not return to settings.
	 */
	private void loginOut(){
		SPUtil.removeParam(SettingActivity.this,"key_token");
		SPUtil.removeParam(SettingActivity.this,"key_item_id");
		SPUtil.removeParam(SettingActivity.this,"key_storename");
		SPUtil.removeParam(SettingActivity.this,"key_storeaddress");
		SPUtil.removeParam(SettingActivity.this,"key_avatar");
		SPUtil.removeParam(SettingActivity.this,"key_truename");
		SPUtil.removeParam(SettingActivity.this,"key_company");
		SPUtil.removeParam(SettingActivity.this,"key_money");
		SPUtil.removeParam(SettingActivity.this,"key_qrcode");
		SPUtil.removeParam(SettingActivity.this,"key_bank");
		SPUtil.removeParam(SettingActivity.this,"key_branch");
		SPUtil.removeParam(SettingActivity.this,"key_account");
		SPUtil.removeParam(SettingActivity.this,"key_truename");
		SPUtil.removeParam(SettingActivity.this,"key_havebank");
		SPUtil.removeParam(SettingActivity.this,"key_storecertify");
		StoreManage.newInstance().removeStore();
		startActivity(new Intent(SettingActivity.this,LoginActivity.class));
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}
}
