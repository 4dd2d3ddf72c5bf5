package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** The program's client sends the device headers, and answers from its cache when offline. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    @Test
    public void deviceHeadersOnlineAndCachedAnswerOffline() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system choose a free port, which the request URL reads back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/themes", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("platform") + "/" + exchange.getRequestHeaders().getFirst("device_model"));
            byte[] body = "[1,2]".getBytes();
            // The offline check below expects this header to be missing from the cached answer.
            exchange.getResponseHeaders().add("Pragma", "no-cache");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            OkHttpClient client = Request.client(context);
            okhttp3.Request get = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/themes").build();
            assertEquals("[1,2]", client.newCall(get).execute().body().string());
            assertEquals("android/" + Build.MODEL, seen.get(0));

            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            okhttp3.Response offline = client.newCall(get).execute();
            assertEquals("[1,2]", offline.body().string());
            // Still a single recorded request, so the offline call was answered without reaching
            // the server.
            assertEquals(1, seen.size());
            assertEquals(null, offline.header("Pragma"));
        } finally {
            // Runs even when an assertion fails; a delay of 0 stops the server at once.
            server.stop(0);
        }
    }
}
