// Stand-in for an IronSource ad SDK internal class (not served by any registry here): the web view
// that its script runs in. No ad is shown.
package com.ironsource;

import android.webkit.WebView;

public class kc {
    public WebView c;
    public boolean f;
}
