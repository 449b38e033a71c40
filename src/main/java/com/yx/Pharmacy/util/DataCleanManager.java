/*
 * Measures or deletes the app's cache with one recursive walk over the internal cache directory
 * and, when it exists, the external one. The delete flag decides whether files are removed as they
 * are counted.
 */
package com.yx.Pharmacy.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：内部缓存目录和外部缓存目录
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        return formatSize(cache(context, false));
    }

    public static void clearAllCache(Context context) {
        cache(context, true);
    }

    private static long cache(Context context, boolean delete) {
        long size = walk(context.getCacheDir(), delete);
        if (context.getExternalCacheDir() != null) {
            size += walk(context.getExternalCacheDir(), delete);
        }
        return size;
    }

    // 目录下文件的总大小，delete为true时同时删除
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A directory's contents are counted and deleted before the directory itself,
                // since File.delete removes only empty directories. A directory's own length is
                // never added.
                size += file.isDirectory() ? walk(file, delete) : file.length();
                if (delete) {
                    file.delete();
                }
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Example: 1,572,864 bytes is 1536KB and then 1.5MB, giving "1.5MB". Anything under 1024
        // bytes shows as "0KB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double gb = mb / 1024;
        return gb < 1 ? String.format(Locale.US, "%.1fMB", mb) : String.format(Locale.US, "%.1fGB", gb);
    }
}
