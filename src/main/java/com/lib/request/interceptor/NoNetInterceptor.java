/*
 * Sends the request to the network untouched when the device reports a connected active network.
 * Otherwise it sets the request's Cache-Control to the force-cache directive and rewrites the
 * response's caching headers before returning it. A null ConnectivityManager or null network info
 * is treated the same as being offline.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class NoNetInterceptor implements Interceptor {

	public final Context context;

	public NoNetInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();

		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				return chain.proceed(request);
			}
		}

		Request.Builder builder = request.newBuilder();

		String header = CacheControl.FORCE_CACHE.toString();
		// The two branches differ only in whether FORCE_CACHE renders as empty text.
		if (header.isEmpty()) {
			builder.removeHeader("Cache-Control");
		} else {
			builder.header("Cache-Control", header);
		}

		// With FORCE_CACHE and no stored entry, OkHttp answers with an unsatisfiable 504 response,
		// which still gets the header rewrite below.
		Response response = chain.proceed(builder.build());
		// Offline: serve cached responses up to 30 days old
		Response.Builder responseBuilder = response.newBuilder();
		responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=2592000");
		responseBuilder.removeHeader("Pragma");
		return responseBuilder.build();
	}
}
