// Stand-in for an IronSource ad SDK internal class (not served by any registry here): a test-suite
// list row. No ad is shown.
package com.ironsource;

import android.view.View;
import android.view.ViewGroup;

public class xb_2 {
    public ViewGroup c;
    public View d;
}
