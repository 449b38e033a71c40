/*
 * Holds one collected product's store, title, thumbnail, unit, price and related strings.
 */
package com.yx.Pharmacy.model;

/**
 * 收藏的商品，id即itemid
 */
public class CollectListModel {
    public String id;
    public String storeid;
    public String title;
    public String thumb;
    public String scqy;
    public String unit;
    public String gg;
    public String price;
}
