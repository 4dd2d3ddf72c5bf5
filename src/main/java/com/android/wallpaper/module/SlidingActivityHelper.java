/*
 * Serves several unrelated roles through four untyped field slots, and each constructor fills them
 * with different objects. The roles are a wallpaper-set feedback wrapper, a network-status source
 * with a list of picker items, a shared instance that stores the themed-icon preview flag, and a
 * sliding-menu host for an activity. Each method casts the slots to the types that one particular
 * constructor stored, so it works only on an instance built that way. The sliding-menu path calls
 * createMenu before attachMenu. saveState writes the bundle keys that attachMenu reads back to
 * restore the menu.
 */
package com.android.wallpaper.module;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaper.model.WallpaperInfo;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import prefs.PrefsHolder;

public final class SlidingActivityHelper implements ResultCallback {
    public final Object activity;
    public Object listener;
    public Object prefsHolder;
    public Object slidingMenu;

    /**
     * Shared instance created lazily by getInstance, always through the content-resolver
     * constructor.
     */
    public static SlidingActivityHelper instance;

    /**
     * Slots for the feedback role: the feedback object in prefsHolder, the wallpaper in activity,
     * the host activity in slidingMenu, and an optional downstream callback in listener.
     */
    public SlidingActivityHelper(WallpaperSetFeedback feedback, WallpaperInfo wallpaperInfo, Activity activity, ResultCallback resultCallback) {
        this.prefsHolder = feedback;
        this.activity = wallpaperInfo;
        this.slidingMenu = activity;
        this.listener = resultCallback;
    }

    public SlidingActivityHelper(Context context) {
        this.activity = context.getApplicationContext();
        // Holds the connectivity service for getNetworkStatus, plus an empty list of picker items
        // that EventReceiver type 0 iterates.
        this.slidingMenu = (ConnectivityManager) ((Context) this.activity).getSystemService("connectivity");
        this.prefsHolder = new ArrayList();
    }

    public SlidingActivityHelper(ContentResolver contentResolver, com.android.billingclient.api.c_2 uriHelper, PrefsHolder preferences) {
        // Slots for the themed-icon role: the resolver performs the update, the URI helper
        // supplies the target URI, and the preferences keep a local copy of the value.
        this.activity = Executors.newSingleThreadExecutor();
        this.slidingMenu = contentResolver;
        this.listener = uriHelper;
        this.prefsHolder = preferences;
    }

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public final int getNetworkStatus() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.slidingMenu).getActiveNetworkInfo();
        // Returns 1 only when an active network reports connected. No active network gives 0.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected()) ? 1 : 0;
    }

    public static SlidingActivityHelper getInstance(Context context) {
        // The first caller's context decides the instance. Later calls return the same instance
        // and ignore their argument.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(2131953751);
            com.android.billingclient.api.c_2 uriHelper = new com.android.billingclient.api.c_2(applicationContext, 9);
            instance = new SlidingActivityHelper(contentResolver, uriHelper, (PrefsHolder) InjectorProvider.getInjector().getPreferences(applicationContext));
        }
        return instance;
    }

    public final boolean isThemedIconEnabled() {
        // Reads the local copy written by setThemedIconPreview. It is false if the value was never
        // written.
        return ((SharedPreferences) ((PrefsHolder) this.prefsHolder).preferences).getBoolean("themepicker_themed_icon_enabled_preview", false);
    }

    public final void createMenu() {
        this.slidingMenu = (SlidingMenu) LayoutInflater.from((Activity) this.activity).inflate(2131559152, (ViewGroup) null);
    }

    /**
     * Only the back key while the menu is showing is consumed, closing the menu with animation.
     * Everything else returns false for the caller to handle.
     */
    public final boolean handleKeyDown(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !((SlidingMenu) this.slidingMenu).isMenuShowing()) {
            return false;
        }
        ((SlidingMenu) this.slidingMenu).showContent(true);
        return true;
    }

    public final void attachMenu(Bundle bundle) {
        // Both the behind view and the content view slots must be set before attaching, or this
        // throws.
        if (((View) this.prefsHolder) == null || ((View) this.listener) == null) {
            throw new IllegalStateException("Both setBehindContentView must be called in onCreate in addition to setContentView.");
        }
        SlidingMenu slidingMenu = (SlidingMenu) this.slidingMenu;
        // A menu that already has a parent is rejected, so it is never added to a window twice.
        if (slidingMenu.getParent() == null) {
            Activity host = (Activity) this.activity;
            // The window background is copied onto the content view because that view is moved out
            // of the decor and into the menu.
            TypedArray attributes = host.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = attributes.getResourceId(0, 0);
            attributes.recycle();
            slidingMenu.actionbarOverlay = false;
            ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
            View content = decor.getChildAt(0);
            content.setBackgroundResource(background);
            // The content must leave the decor before the menu can take it, because a view can
            // have only one parent.
            decor.removeView(content);
            decor.addView(slidingMenu);
            slidingMenu.setContent(content);
            boolean open = false;
            boolean secondary = false;
            // Without a saved bundle, the menu starts closed on the primary side.
            if (bundle != null) {
                open = bundle.getBoolean("SlidingActivityHelper.open");
                secondary = bundle.getBoolean("SlidingActivityHelper.secondary");
            }
            // Posting defers restoring the open or secondary state until after the current
            // message, once the menu is in the window.
            new Handler().post(new menu.ToggleRunnable(this, open, secondary));
            return;
        }
        throw new IllegalStateException("This SlidingMenu appears to already be attached");
    }

    public final void saveState(Bundle bundle) {
        bundle.putBoolean("SlidingActivityHelper.open", ((SlidingMenu) this.slidingMenu).isMenuShowing());
        // secondary records whether the above view's current item is 2.
        bundle.putBoolean("SlidingActivityHelper.secondary", ((SlidingMenu) this.slidingMenu).aboveView.currentItem == 2);
    }

    public final boolean setThemedIconPreview(boolean enabled) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("boolean_value", Boolean.valueOf(enabled));
        // The local preference changes only when exactly one row was updated. For example, an
        // update that matches 0 rows leaves it unchanged and returns false.
        if (((ContentResolver) this.slidingMenu).update(((com.android.billingclient.api.c_2) this.listener).j("icon_themed_preview"), contentValues, null, null) != 1) {
            return false;
        }
        ((SharedPreferences) ((PrefsHolder) this.prefsHolder).preferences).edit().putBoolean("themepicker_themed_icon_enabled_preview", enabled).apply();
        return true;
    }

    @Override // com.android.wallpaper.module.ResultCallback
    public final void onError(Throwable th) {
        ((WallpaperSetFeedback) this.prefsHolder).showError(th, (Activity) this.slidingMenu);
        // The feedback is shown first, then the error is passed to the downstream callback if one
        // was given.
        ResultCallback resultCallback = (ResultCallback) this.listener;
        if (resultCallback != null) {
            resultCallback.onError(th);
        }
    }

    @Override // com.android.wallpaper.module.ResultCallback
    public final void onSuccess() {
        ((WallpaperSetFeedback) this.prefsHolder).showSuccess((WallpaperInfo) this.activity, (Activity) this.slidingMenu);
        // Same order as onError: success feedback for the stored wallpaper first, then forwarding
        // when a callback exists.
        ResultCallback resultCallback = (ResultCallback) this.listener;
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }
}
