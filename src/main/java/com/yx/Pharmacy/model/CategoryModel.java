/*
 * Holds one category as a string catid and name.
 */
package com.yx.Pharmacy.model;

public class CategoryModel {
    public String catid;
    public String name;
}
