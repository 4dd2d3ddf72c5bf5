// Stand-in for IronSource's AdapterNativeAdViewBinder (the SDK is not served by any registry here): no ad.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
