package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the pdfviewpager library's RemotePDFViewPager (the library is not served by any
 * registry): a ViewPager that downloads url into the cache dir on a background thread and tells
 * the listener on the main thread.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(final Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    final int total = c.getContentLength();
                    try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] b = new byte[8192];
                        int n, done = 0;
                        while ((n = in.read(b)) > 0) {
                            os.write(b, 0, n);
                            done += n;
                            final int d = done;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressUpdate(d, total);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, out.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }
}
