/*
 * Adds platform and device-model headers to each outgoing request, then rewrites the response's
 * caching headers if the device reports an active, available network. Connectivity is checked only
 * after the response comes back, so the rewrite reflects the network state at that moment. When
 * offline, the response passes through with its headers as received.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class NetInterceptor implements Interceptor {

	public final Context context;

	public NetInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {

		Request.Builder builder = chain.request().newBuilder();

		// header() replaces any existing value with the same name rather than adding a second one.
		builder.header("platform", "android");
		builder.header("device_model", Build.MODEL);

		Response response = chain.proceed(builder.build());

		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.
						getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			// Online: drop Pragma and let the response be revalidated on every use
			Response.Builder responseBuilder = response.newBuilder();
			responseBuilder.removeHeader("Pragma");
			responseBuilder.header("Cache-Control", "public,max-age=0");
			response = responseBuilder.build();
		}
		return response;
	}
}
