package com.welrovan.os14.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.ui.click.ClickDispatcher;
import purchase.PurchaseManager;

/** The PRIME offer: its button starts the purchase (ClickDispatcher case 10). */
public class UpgradePrimeDialogActivity extends Activity {
    public CheckBox noShowCheckBox;
    public PurchaseManager billingHelper;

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
    }
}
