/*
 * Holds one product's listing data as public string fields plus the boolean quehuo, and exposes
 * each field through a getter that returns it unchanged. The getters do no parsing, so prices stay
 * strings and any numeric use needs its own conversion.
 */
package com.yx.Pharmacy.model;

/**
 * 商品：leveltype "0"无活动 "1"限时秒杀 "2"特价 "3"满赠；vipprice "0"表示无会员价
 */
public class ProductModel {
    public String itemid;
    public String storeid;
    public String title;
    public String thumb;
    public String scqy;
    public String unit;
    public String gg;
    public String leveltype;
    public String price;
    public String activityPrice;
    public String oldprice;
    public String vipprice;
    public boolean quehuo;//缺货
    public String sales;

    public String getItemid() {
        return itemid;
    }

    public String getStoreid() {
        return storeid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getScqy() {
        return scqy;
    }

    public String getUnit() {
        return unit;
    }

    public String getGg() {
        return gg;
    }

    public String getLeveltype() {
        return leveltype;
    }

    public String getPrice() {
        return price;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getOldprice() {
        return oldprice;
    }

    public String getVipprice() {
        return vipprice;
    }

    public String getSales() {
        return sales;
    }

    /**
     * Named with the is prefix because quehuo is the only boolean here; every other getter returns
     * a String.
     */
    public boolean isQuehuo() {
        return quehuo;
    }
}
