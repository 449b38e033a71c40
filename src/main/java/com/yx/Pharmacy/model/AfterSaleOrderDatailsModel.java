/*
 * Holds one after-sale order record as string fields, plus a list of goods lines that each carry
 * title, thumb, gg, price and num.
 */
package com.yx.Pharmacy.model;

import java.util.List;

/**
 * 售后订单：type "1"退货退款 "2"仅退款
 */
public class AfterSaleOrderDatailsModel {
    public String orderbackid;
    public String orderid;
    public String status;
    public String title;
    public String subTitle;
    public String type;
    public String reason;
    public String backprice;
    public String count;
    public String addtime;
    public List<goodsList> goodsList;

    public static class goodsList {
        public String title;
        public String thumb;
        public String gg;
        public String price;
        public String num;
    }
}
