package com.yx.Pharmacy.model;

import java.util.List;

/**
 * What user/integral answers: the points held, the screen's texts and one page of point records.
 */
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
