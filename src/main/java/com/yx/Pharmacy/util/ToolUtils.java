/*
 * Handles a tap on a home advert. It first reports the click to the server through the caller's
 * NetPresenter, and then maps the advert's type to a screen, passing the advert's own fields as
 * extras. The report is posted before the type is examined, so an advert of any type is counted,
 * even one that opens nothing.
 */
package com.yx.Pharmacy.util;

import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.activity.SnapUpActivity;
import com.yx.Pharmacy.base.BasisBean;
import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.net.NetPresenter;

import java.util.HashMap;
import java.util.Map;

public class ToolUtils {
    /**
     * 广告点击：记录点击（回复1199/1200无需处理），再按type打开目标
     * "1"商品详情 "2"店铺商品 "3"活动列表 "4"搜索结果
     */
    public static void advanceClick(Context context, HomeAdvanceModel.advance advance, NetPresenter netPresenter) {
        Map<String, String> map = new HashMap<>();
        map.put("id", advance.id);
        netPresenter.postRequest("advance/click", map, new TypeToken<BasisBean<Integer>>() {}.getType(), 1199, 1200);

        Intent intent;
        switch (advance.type) {
            case "1":
                intent = new Intent(context, ProductDatailsActivity.class).putExtra("itemid", advance.itemid).putExtra("storeid", advance.storeid);
                break;
            case "2":
                intent = new Intent(context, ProductListActivity.class).putExtra("storeid", advance.storeid).putExtra("title", advance.getTitle());
                break;
            case "3":
                intent = new Intent(context, SnapUpActivity.class).putExtra("levelid", advance.levelid)
                        .putExtra("leveltype", advance.leveltype).putExtra("title", advance.getTitle());
                break;
            case "4":
                // Opens the same list screen as type 2, but passes only the keyword and no storeid
                // or title.
                intent = new Intent(context, ProductListActivity.class).putExtra("keyword", advance.keyword);
                break;
            default:
                // An unknown type returns without starting anything, although the click was
                // already posted above.
                return;
        }
        context.startActivity(intent);
    }
}
