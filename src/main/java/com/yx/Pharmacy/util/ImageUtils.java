/*
 * Shows network images in ImageViews. imageShow paints a grey placeholder and records the URL as
 * that view's latest request, then downloads and decodes on a pool thread. The bitmap is posted to
 * the main thread and applied only if the view's latest URL still matches, so a reused list row
 * never shows an older image.
 */
package com.yx.Pharmacy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片显示：网络图片在子线程下载，下载中或失败时显示占位色
 */
public class ImageUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // 每个ImageView最后要显示的地址，列表复用时丢弃旧图
    private static final Map<ImageView, String> LAST = new WeakHashMap<>();

    public static void imageShow(Context context, final String url, final ImageView iv) {
        iv.setImageDrawable(new ColorDrawable(0xffeeeeee));
        // Recorded before the empty check, so an empty URL also cancels any earlier pending
        // download for this view.
        LAST.put(iv, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection conn = new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // A failed download or decode leaves the placeholder. Nothing is cached, so
                    // each call downloads again.
                    if (bitmap != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (url.equals(LAST.get(iv))) {
                                    iv.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void imageShow(Context context, int res, ImageView iv) {
        iv.setImageResource(res);
    }
}
