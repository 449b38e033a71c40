/*
 * Returns the display width and height in pixels from the context's resources.
 */
package com.yx.Pharmacy.util;

import android.content.Context;

public class AppUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
