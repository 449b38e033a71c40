/*
 * Groups home-page entries into the lists banner, menu, notice, adv1, adv2, store and vr, all made
 * of advance items. For each advance, its type string decides which of its id fields apply, as the
 * nested class comment lists.
 */
package com.yx.Pharmacy.model;

import java.util.List;

public class HomeAdvanceModel {
    public List<advance> banner;
    public List<advance> menu;
    public List<advance> notice;
    public List<advance> adv1;
    public List<advance> adv2;
    public List<advance> store;
    public List<advance> vr;

    /**
     * type："1"商品(itemid,storeid) "2"店铺(storeid) "3"活动列表(levelid,leveltype,title) "4"搜索(keyword)
     */
    public static class advance {
        public String id;
        public String title;
        public String image_src;
        public String type;
        public String itemid;
        public String storeid;
        public String levelid;
        public String leveltype;
        public String keyword;
        public String addtime;

        public String getTitle() {
            return title;
        }

        public String getImage_src() {
            return image_src;
        }
    }
}
