// Stand-in for Google Play Billing's proxy activity (not served by any registry here): d is told
// the result of an external-offer dialog.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
}
