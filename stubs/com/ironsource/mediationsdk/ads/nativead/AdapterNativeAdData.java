// Stand-in for IronSource's AdapterNativeAdData (the SDK is not served by any registry here): no ad.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
