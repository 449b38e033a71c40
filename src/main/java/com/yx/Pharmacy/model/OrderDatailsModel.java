/*
 * Holds one order's status, buyer details, price fields and goods lines, all as strings except the
 * long add_time. Its goodsList type matches the after-sale goods type field for field but is a
 * separate class.
 */
package com.yx.Pharmacy.model;

import java.util.List;

/**
 * 订单：status "1"待付款 "2"待发货 "3"/"7"待收货 "8"已取消 "9"已完成
 */
public class OrderDatailsModel {
    public String orderid;
    public String status;
    public String limittime;
    public String buyer_name;
    public String buyer_mobile;
    public String buyer_address;
    public String amount;
    public String disprice;
    public String price;
    public String money;
    public String fee;
    public long add_time;
    public String number;
    public List<goodsList> goodsList;

    public static class goodsList {
        public String title;
        public String thumb;
        public String gg;
        public String price;
        public String num;
    }
}
