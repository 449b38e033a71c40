package com.yx.Pharmacy.model;

/**
 * One product category as product/category answers it.
 */
public class CategoryModel {
    public String catid;
    public String name;
}
