package billing;

import android.app.Activity;

/**
 * A screen's billing helper: what billing's answer to connecting changes (TaggedHolder's
 * onBillingResult): the flag set on success, code 0, which the billing stand-in never gives, and
 * whether to show an error once.
 */
public class BillingHelper {
    public Activity activity;
    public boolean purchased;
    public boolean showErrors;
}
