package com.lib.request;

import android.content.Context;

import com.lib.request.interceptor.NetInterceptor;
import com.lib.request.interceptor.NoNetInterceptor;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The program's HTTP client, built once: device headers and the online cache policy on the way to
 * the network, and answers from the disk cache while offline.
 */
public class Request {
    private static OkHttpClient client;

    public static synchronized OkHttpClient client(Context context) {
        if (client == null) {
            Context app = context.getApplicationContext();
            client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(app.getCacheDir(), "request"), 50L * 1024 * 1024))
                    .addInterceptor(new NoNetInterceptor(app))
                    .addNetworkInterceptor(new NetInterceptor(app))
                    .build();
        }
        return client;
    }
}
