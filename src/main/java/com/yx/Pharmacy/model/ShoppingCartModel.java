/*
 * Holds one store's cart lines and coupons. The goodsList lines keep cartid, title, gg, unit,
 * price and num as strings.
 */
package com.yx.Pharmacy.model;

import java.util.List;

/**
 * 需求单里一个店铺的商品和优惠券
 */
public class ShoppingCartModel {
    public String storeid;
    public String storename;
    public List<goodsList> goodsList;
    public List<couponList> couponList;

    public static class goodsList {
        public String cartid;
        public String title;
        public String gg;
        public String unit;
        public String price;
        public String num;
    }

    /**
     * coupontype "9"平台券，其余为商户券；credit为领取所需积分；isSave已领取
     */
    public static class couponList {
        public String couponid;
        public String coupontype;
        public String company;
        public String couponprice;
        public String couponlimit;
        public String couponcontent;
        public String couponovertime;
        public int credit;
        public boolean isSave;
    }
}
