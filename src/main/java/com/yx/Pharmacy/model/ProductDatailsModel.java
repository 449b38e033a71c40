/*
 * Adds detail-page data to the basic ProductModel fields: images, stock, labels, promotions and a
 * store summary. It also holds coupons of the cart's couponList type, a hotlist of ProductModel
 * items and an iscollect flag.
 */
package com.yx.Pharmacy.model;

import java.util.List;

public class ProductDatailsModel extends ProductModel {
    public List<String> images;
    public int percentage;
    public long endtime;
    public String stock;
    public String announcement;
    public List<String> labels;
    public List<String> promotions;
    public String instructions;
    public String generalname;
    public String approval;
    public String validdate;
    public store store;
    public String content;
    public List<ShoppingCartModel.couponList> coupons;
    public List<ProductModel> hotlist;
    public boolean iscollect;

    public static class store {
        public String name;
        public String logo;
        public boolean proprietary;
        public int goodsnum;
    }
}
