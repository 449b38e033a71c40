/*
 * Holds permission name strings as constants inside a nested permission class.
 */
package com.yx.Pharmacy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.yx.Pharmacy.permission.JPUSH_MESSAGE";
        public static final String WRITE_MEDIA_STORAGE = "android.permission.WRITE_MEDIA_STORAGE";
    }
}
