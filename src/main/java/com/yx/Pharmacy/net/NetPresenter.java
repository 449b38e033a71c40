/*
 * Sends form-encoded POST requests on a shared thread pool and reports each result to the caller's
 * Handler. postRequest builds the URL from the base_url resource, copies the parameters and adds
 * the saved token. A background task then encodes the body, sends it and parses the reply with
 * Gson into the given type. Each request ends in exactly one Handler message: okWhat with the
 * parsed object, or failWhat with a null object.
 */
package com.yx.Pharmacy.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 联网请求：表单POST到base_url+path，结果解析后发给handler
 */
public class NetPresenter {
    /**
     * A cached pool runs each request on an idle or new thread, so concurrent requests do not wait
     * behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private String tag;
    private Handler handler;

    public NetPresenter(String tag, Handler handler) {
        this.tag = tag;
        this.handler = handler;
    }

    // 成功发okWhat（obj为BasisBean），网络或解析失败发failWhat
    public void postRequest(final String path, Map<String, String> map, final Type type, final int okWhat, final int failWhat) {
        Context context = BaseApplication.getContext();
        final String url = context.getString(R.string.base_url) + path;
        // The copy lets the token be added without changing the caller's map, and the task reads
        // this copy after postRequest has returned.
        final Map<String, String> params = new HashMap<>(map);
        String token = (String) SPUtil.getParam(context, "key_token", "");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object bean = null;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Null values are dropped rather than sent empty. Pairs are UTF-8 encoded
                        // in HashMap order, so {a=1, b=x y} gives a=1&b=x+y in some order.
                        if (entry.getValue() == null) continue;
                        if (body.length() > 0) body.append('&');
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    URLConnection conn = new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
                    bean = new Gson().fromJson(reader, type);
                    reader.close();
                } catch (Exception e) {
                    Log.e(tag, "请求失败 " + path, e);
                }
                // Runs after the catch too, so a timeout, HTTP error or parse failure still
                // reaches the handler, as failWhat with a null obj.
                handler.obtainMessage(bean != null ? okWhat : failWhat, bean).sendToTarget();
            }
        });
    }
}
