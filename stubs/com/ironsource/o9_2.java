// Stand-in for an IronSource ad SDK internal class (not served by any registry here): the native-ad
// relay binds nothing, and the step that its UI runnable calls does nothing, so no ad is shown.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;

public class o9_2 {
    public void G(AdapterNativeAdData adData, AdapterNativeAdViewBinder viewBinder) {
    }

    public void F() {
    }
}
