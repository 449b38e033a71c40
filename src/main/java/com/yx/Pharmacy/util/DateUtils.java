/*
 * Formats epoch milliseconds with the given pattern in the China locale, using a new formatter on
 * each call.
 */
package com.yx.Pharmacy.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String convertToString(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }
}
