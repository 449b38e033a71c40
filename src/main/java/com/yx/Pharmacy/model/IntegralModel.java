/*
 * Holds an int points balance, some text fields, and records that each have a title, a string
 * credit and a long addtime.
 */
package com.yx.Pharmacy.model;

import java.util.List;

public class IntegralModel {
    public int credit;
    public String ts;
    public String use;
    public String instructions;
    public List<records> records;

    public static class records {
        public String title;
        public String credit;
        public long addtime;
    }
}
