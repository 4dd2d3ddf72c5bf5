// Stand-in for the IronSource ad SDK's test-suite screen (not served by any registry here).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

public class TestSuiteActivity extends Activity {
    public ViewGroup container;
}
