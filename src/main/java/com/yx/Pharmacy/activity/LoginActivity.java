/*
 * Signs a user in with a mobile number and password, and on success stores the returned profile
 * and opens MainActivity. The login button checks both fields, shows a blocking loading dialog and
 * posts to user/login. The reply returns on the handler as what 1001 with a parsed LoginModel, or
 * 1002 on failure. saveUser writes each profile value under its own preference key and records the
 * store name with StoreManage.
 */
package com.yx.Pharmacy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.model.LoginModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录，成功后保存 SettingActivity 的 loginOut 清除的那些 key
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.et_password) EditText etPassword;
    private NetPresenter netPresenter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    loadingDialog.cancle();
                    // Whatever isOk rejects leaves the user on this screen with nothing saved.
                    if (isOk(msg.obj)) {
                        saveUser(((BasisBean<LoginModel>) msg.obj).getData());
                        // The profile is saved before MainActivity starts, so the values are
                        // already stored when it opens; finish then removes the login screen from
                        // the back stack.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                    break;
                case 1002:
                    loadingDialog.cancle();
                    toastShort("系统繁忙");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        netPresenter = new NetPresenter(LoginActivity.class.getName(), handler);
    }

    @OnClick(R.id.tv_login)
    public void onClick() {
        String mobile = etMobile.getText().toString().trim();
        // Both inputs are trimmed, so a password with leading or trailing spaces is sent without
        // them.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toastShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toastShort("请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The dialog is non-cancelable and is closed only by message 1001 or 1002.
        loadingDialog.setShowMessage(false).builder().setCancelable(false).show();
        netPresenter.postRequest("user/login", map, new TypeToken<BasisBean<LoginModel>>() {}.getType(), 1001, 1002);
    }

    private void saveUser(LoginModel model) {
        SPUtil.setParam(this, "key_token", model.token);
        SPUtil.setParam(this, "key_truename", model.truename);
        SPUtil.setParam(this, "key_company", model.company);
        SPUtil.setParam(this, "key_money", model.money);
        SPUtil.setParam(this, "key_storename", model.storename);
        SPUtil.setParam(this, "key_storeaddress", model.storeaddress);
        SPUtil.setParam(this, "key_avatar", model.avatar);
        StoreManage.newInstance().saveStore(model.storename);
    }
}
