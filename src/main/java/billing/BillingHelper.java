package billing;

import android.app.Activity;

/** What a purchase result changes: the unlock flag, and whether to show an error once. */
public class BillingHelper {
    public Activity activity;
    public boolean purchased;
    public boolean showErrors;
}
