package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import gb.f0;
import gb.g0_2;
import gb.q0_2;
import gb.r0_2;
import gb.v0_2;
import gb.w0_2;

import java.io.IOException;

import kb.g;

/**
 * Adds platform and device model headers to each outgoing request. When a network is available, it
 * also rewrites the response's caching headers.
 */
public class NetInterceptor implements g0_2 {

	public final Context context;

	public NetInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final w0_2 intercept(f0 chain) throws IOException {

		g realChain = (g) chain;

		r0_2 request = realChain.f;

		q0_2 builder = new q0_2(request);

		builder.c.u("platform", "android");
		builder.c.u("device_model", Build.MODEL);

		// Connectivity is checked after the response arrives, so the rewrite reflects the state at
		// that moment, not when the request was sent.
		w0_2 response = realChain.a(builder.a());

		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.
						getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null and the response passes through
		// unchanged.
		if (networkInfo != null && networkInfo.isAvailable()) {
			// Online: drop Pragma and let the response be revalidated on every use
			v0_2 responseBuilder = new v0_2(response);
			responseBuilder.f.t("Pragma");
			responseBuilder.f.u("Cache-Control", "public,max-age=0");
			response = responseBuilder.a();
		}
		return response;
	}
}
