package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gb.f0;
import gb.g0_2;
import gb.j_2;
import gb.q0_2;
import gb.r0_2;
import gb.v0_2;
import gb.w0_2;

import java.io.IOException;

import kb.g;

/**
 * Offline counterpart of NetInterceptor. When connected it forwards the request untouched;
 * otherwise it changes headers on both the request and the response.
 */
public class NoNetInterceptor implements g0_2 {

	public final Context context;

	public NoNetInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final w0_2 intercept(f0 chain) throws IOException {
		w0_2 result;

		g realChain = (g) chain;

		r0_2 request = realChain.f;

		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated the same as being offline.
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				return realChain.a(request);
			}
		}

		q0_2 builder = new q0_2(request);

		String header = j_2.n.toString();
		// The two branches differ only in whether j_2.n renders as empty text.
		if (header.isEmpty()) {
			builder.c.t("Cache-Control");
		} else {
			builder.c.u("Cache-Control", header);
		}

		w0_2 response = realChain.a(builder.a());
		// Offline: serve cached responses up to 30 days old
		v0_2 responseBuilder = new v0_2(response);
		// 2592000 seconds is 30 × 24 × 3600, so responses up to 30 days stale are accepted.
		responseBuilder.f.u("Cache-Control", "public, only-if-cached, max-stale=2592000");
		responseBuilder.f.t("Pragma");
		result = responseBuilder.a();

		return result;
	}
}
