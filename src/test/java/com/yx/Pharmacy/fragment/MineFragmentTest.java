package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.yx.Pharmacy.activity.AfterSaleOrderActivity;
import com.yx.Pharmacy.activity.LoginActivity;
import com.yx.Pharmacy.activity.MyCollectionActivity;
import com.yx.Pharmacy.activity.MyCouponsActivity;
import com.yx.Pharmacy.activity.MyIntegralActivity;
import com.yx.Pharmacy.activity.SettingActivity;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;

public class MineFragmentTest extends TabTest {
    @Test
    public void loggedOutShowsTheLoginRow() {
        MineFragment f = open(4);
        assertEquals(View.VISIBLE, f.tvLogin.getVisibility());
        assertEquals(View.GONE, f.llUser.getVisibility());
        f.tvLogin.performClick();
        started(activity, LoginActivity.class);
    }

    @Test
    public void loggedInShowsTheUserAndRowsOpenTheirScreens() {
        login();
        Context ctx = BaseApplication.getContext();
        SPUtil.setParam(ctx, "key_truename", "张三");
        SPUtil.setParam(ctx, "key_company", "幸福社区诊所");
        StoreManage.newInstance().saveStore("幸福社区药房");
        MineFragment f = open(4);
        assertEquals(View.GONE, f.tvLogin.getVisibility());
        assertEquals("张三", f.tvName.getText().toString());
        assertEquals("幸福社区诊所", f.tvCompany.getText().toString());
        assertEquals("幸福社区药房", f.tvStore.getText().toString());
        View[] rows = {f.rlAftersale, f.rlCoupons, f.rlCollection, f.rlIntegral, f.rlSetting};
        Class<?>[] screens = {AfterSaleOrderActivity.class, MyCouponsActivity.class, MyCollectionActivity.class,
                MyIntegralActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            idle();
            started(activity, screens[i]);
        }
    }
}
