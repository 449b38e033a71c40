/*
 * Holds one search keyword string as its only field.
 */
package com.yx.Pharmacy.model;

public class SearchKeyModel {
    public String keyword;
}
