// Stand-in for the IronSource ad SDK's test-suite screen (not served by any registry here): its
// container and the wrapper of its web view. No ad is shown.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends Activity {
    public ViewGroup container;
    public RelativeLayout mContainer;
    public WebViewWrapper mWebViewWrapper;

    /** The test suite's web view (c) and the view shown before it (d); b shows the suite. */
    public static class WebViewWrapper {
        public View webView;
        public View placeholder;

        public void b() {
        }

        public View c() {
            return webView;
        }

        public View d() {
            return placeholder;
        }
    }
}
