/*
 * Stores one store name under key_store in the private "store" SharedPreferences file. Each
 * instance opens that file through BaseApplication's context, so it needs the application to have
 * been created first.
 */
package com.yx.Pharmacy.base;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreManage {
    private static final String KEY_STORE = "key_store";
    private SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("store", Context.MODE_PRIVATE);

    public static StoreManage newInstance() {
        return new StoreManage();
    }

    public void saveStore(String storename) {
        // null清除该值
        sp.edit().putString(KEY_STORE, storename).apply();
    }

    public String getStore() {
        // Returns null when nothing was saved or after removeStore.
        return sp.getString(KEY_STORE, null);
    }

    public void removeStore() {
        sp.edit().remove(KEY_STORE).apply();
    }
}
