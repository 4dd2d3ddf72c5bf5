package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.MineTabActivity;

/** Kind 2: a theme was installed, removed or applied, or the user's wallpapers changed; the Mine screen reloads on its next start. */
public class ActionReceiver extends BroadcastReceiver {
    private final Object target;
    private final int kind;

    public ActionReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            ((MineTabActivity) target).needsRefresh = true;
        }
    }
}
