/*
 * Shows the PRIME offer with a "don't show" box and a buy button, and keeps a PurchaseManager
 * bound to this activity. A receiver registered in onCreate and unregistered in onDestroy shows a
 * toast for each purchase-failure broadcast it gets while the activity exists.
 */
package com.welrovan.os14.ad.billing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welrovan.os14.launcher.R;

import app.ui.click.ClickDispatcher;
import purchase.PurchaseManager;

/**
 * The PRIME offer: its button starts the purchase (ClickDispatcher case 10); a purchase that fails
 * is told here, under the key of the product.
 */
public class UpgradePrimeDialogActivity extends Activity {
    public CheckBox noShowCheckBox;
    public PurchaseManager billingHelper;
    private final BroadcastReceiver failureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getString resolves against the enclosing activity; the key extra is appended as is,
            // and a missing key appears as "null".
            Toast.makeText(context, getString(R.string.purchase_error_prefix) + intent.getStringExtra("key"), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new PurchaseManager();
        billingHelper.activity = this;
        noShowCheckBox = new CheckBox(this);
        Button buy = new Button(this);
        buy.setText(android.R.string.ok);
        buy.setOnClickListener(new ClickDispatcher(this, 10));
        LinearLayout layout = new LinearLayout(this);
        layout.addView(noShowCheckBox);
        layout.addView(buy);
        setContentView(layout);
        // The action is this class's name directly followed by the suffix, so senders must build
        // the same string. NOT_EXPORTED keeps broadcasts from other apps from reaching the
        // receiver.
        ContextCompat.registerReceiver(this, failureReceiver, new IntentFilter(getClass().getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(failureReceiver);
        super.onDestroy();
    }
}
