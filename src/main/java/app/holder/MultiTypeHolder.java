/*
 * Wraps one object in a shared holder field and serves many unrelated callback interfaces, each of
 * which casts that field to the type it needs. The int kind picks what the kind-only constructor
 * builds: an ArrayList for headers, a fixed pair list for hue rotation, a map, a deque for pooled
 * items, or a SparseArray by default. Other constructors take a byte buffer or any object
 * directly. A method must only be called on an instance whose holder has the type it casts to;
 * otherwise it throws ClassCastException. onSuccess and onError also branch on kind.
 */
package app.holder;

import app.adapters.GridOptionMatcher;
import app.adapters.GridFragment;
import app.adapters.GridSelectionListener;
import app.adapters.ActiveGridOptionMatcher;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.SavedStateHandle;

import chars.CharTable;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.module.PickerInjector;
import com.android.wallpaper.module.ApplyCallback;
import com.da.config.AdMobBean;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.slidingmenu.lib.CustomViewAbove;
import com.welrovan.os14.slidingmenu.lib.CustomViewBehind;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.preview.PreviewActivity;

import decoding.EnabledSetting;

import grid.GridListener;

import gridoptions.GridOptionAdapter;

import headers.HeaderUtils;
import headers.SyncLock;

import holders.RegionDecoder;
import holders.EffectIndexSetter;

import imageload.ImageLoadState;
import imageload.PostedCallback;

import items.ItemFlagger;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import lifecycle.PageSelectionListener;

import listeners.ContentListener;
import listeners.LoadListener;

import maps.StringMap;

import notificationactions.NotificationActionListener;

import markers.HueRotator;

import pool.PoolItem;

import preview.PreviewState;

import results.ResultSink;

import scoring.HueInput;

import toggles.ToggleHandler;

import app.core.TaskHandler;

public final class MultiTypeHolder
        implements RegionDecoder, ActivityResultCallback, AudienceNetworkActivityApi,
                   ResultSink, OnUserEarnedRewardListener, GridListener, HueRotator, EffectIndexSetter,
                   ContentListener, LoadListener, PageSelectionListener, ApplyCallback,
                   ToggleHandler, NotificationActionListener {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile MultiTypeHolder instance;
    public final int kind;
    public final Object holder;

    /**
     * Each branch returns right after setting holder, so the final field is assigned exactly once
     * per path.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;

        switch (this.kind) {
            case 10:
                holder = new ArrayList(20);
                return;
            case 12:
                // Nine fixed pairs read only through rotateHue, which passes this list to
                // ColorHelper.
                holder = CollectionsKt.listOf(new Pair[]{
                        new Pair(0, 18),
                        new Pair(41, 15),
                        new Pair(61, 10),
                        new Pair(101, 12),
                        new Pair(131, 15),
                        new Pair(181, 18),
                        new Pair(251, 15),
                        new Pair(301, 12),
                        new Pair(360, 12)
                });
                return;
            case 17:
                holder = new StringMap();
                return;
            case 3:
                holder = new HashMap();
                return;
            case 26: {
                // reading the field loads CharTable before the queue is created
                char[] chars = CharTable.chars;
                holder = new ArrayDeque(0);
                return;
            }
            default:
                holder = new SparseArray();
                return;
        }
    }

    /**
     * The lazy singleton uses kind 0, which falls to the default branch, so its holder is a
     * SparseArray.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder(0);
                }
            }
        }
        return instance;
    }

    public MultiTypeHolder(byte[] data, int length) {
        this.kind = 22;
        // Reads start from position 0 and stop at length. wrap throws on null data, and limit
        // throws if length is negative or larger than the array.
        this.holder = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    /**
     * Stores value as is; the caller chooses a kind that matches the methods it will call.
     */
    public MultiTypeHolder(Object value, int kind) {
        this.kind = kind;
        this.holder = value;
    }

    private void onReleaseStep() {
    }

    private void onResetStep() {
    }

    private void onFailure(Throwable error) {
    }

    /**
     * Only the reward listener is kept. onUserEarnedReward reads it back from holder, while the
     * bean is not stored.
     */
    public MultiTypeHolder(AdMobBean bean, com.bumptech.glide.AdRewardCallback rewardListener) {
        this.kind = 8;
        this.holder = rewardListener;
    }

    /**
     * Second half of a two-step reward: onAdReward only sets the flag, and the reward is applied
     * here on the next state change.
     */
    @Override
    public void onStateChanged() {
        PreviewActivity previewActivity = (PreviewActivity) this.holder;
        if (previewActivity.rewardEarned) {
            previewActivity.applyReward();
        }
    }

    @Override
    public void onIdle() {
        int currentKind = this.kind;
    }

    @Override
    public void onCleared() {
    }

    @Override
    public double rotateHue(HueInput input) {
        // Expects the kind 12 pair list as holder.
        return com.bumptech.glide.ColorHelper.rotateHue(input.value, (List) this.holder);
    }

    /**
     * Like the other lifecycle callbacks in this class, forwards to a static
     * AudienceNetworkActivity access method with the held activity as the first argument.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.holder, prefix, fd, writer, args);
    }

    @Override
    public void markReady() {
        ((WallpaperSetActivity) this.holder).ready = true;
    }

    @Override
    public void finish(int position) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.holder);
    }

    /**
     * Appends after validation, so an existing header with the same name is kept; setHeader
     * replaces instead.
     */
    public void addValidatedHeader(String name, String value) {
        HeaderUtils.checkName(name);
        HeaderUtils.checkValue(value, name);
        addHeader(name, value);
    }

    /**
     * The search for ':' starts at index 1, so a leading colon never acts as the separator. For
     * ":path:/a" the name is ":path" and the value "/a". ":foo" gives name "" and value "foo", and
     * "foo" with no colon also gives name "".
     */
    public void addHeader(String line) {
        int index = line.indexOf(":", 1);
        if (index != -1) {
            addHeader(line.substring(0, index), line.substring(index + 1));
        } else if (line.startsWith(":")) {
            addHeader("", line.substring(1));
        } else {
            addHeader("", line);
        }
    }

    /**
     * Headers are stored flat, with the name at an even index and its value at the next index.
     * Only the value is trimmed: "Host", " a " is stored as "Host", "a".
     */
    public void addHeader(String key, String value) {
        ArrayList headers = (ArrayList) this.holder;
        headers.add(key);
        headers.add(value.trim());
    }

    /**
     * Scans pairs from the last one backwards, so with duplicate names the value added most
     * recently wins. Names match ignoring case, and the result is null when none match.
     */
    public String getHeader(String name) {
        ArrayList headers = (ArrayList) this.holder;
        for (int index = headers.size() - 2; index >= 0; index -= 2) {
            if (name.equalsIgnoreCase((String) headers.get(index))) {
                return (String) headers.get(index + 1);
            }
        }
        return null;
    }

    /**
     * getShort(offset) is an absolute read that does not move the position, so remaining() stays
     * equal to length. With length 10, offset 8 reads bytes 8 and 9, and offset 9 returns -1.
     * Offset must be non-negative.
     */
    public short readShort(int offset) {
        ByteBuffer byteBuffer = (ByteBuffer) this.holder;
        if (byteBuffer.remaining() - offset >= 2) {
            return byteBuffer.getShort(offset);
        }
        return (short) -1;
    }

    /**
     * Synchronized because the deque is not thread-safe. Key and value are cleared so a pooled
     * item keeps no references to objects from its last use.
     */
    public synchronized void recycle(PoolItem poolItem) {
        poolItem.key = null;
        poolItem.value = null;
        ((ArrayDeque) this.holder).offer(poolItem);
    }

    /**
     * Removes every pair with this name, ignoring case, before adding, so exactly one entry
     * remains.
     */
    public void setHeader(String name, String value) {
        HeaderUtils.checkName(name);
        HeaderUtils.checkValue(value, name);
        removeHeader(name);
        addHeader(name, value);
    }

    /**
     * These three region-decoder methods expect a BitmapRegionDecoder holder and return its
     * results unchanged.
     */
    @Override
    public int getHeight() {
        return ((BitmapRegionDecoder) this.holder).getHeight();
    }

    @Override
    public int getWidth() {
        return ((BitmapRegionDecoder) this.holder).getWidth();
    }

    @Override
    public Bitmap decodeRegion2(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) this.holder).decodeRegion(rect, options);
    }

    /**
     * If reading the KitKat flag throws, the method logs and returns before touching the
     * notification or the view.
     */
    @Override
    public void dismissBadge(StatusBarNotification statusBarNotification) {
        boolean atLeastKitKat;
        try {
            atLeastKitKat = Utilities.ATLEAST_KITKAT;
        } catch (Throwable error) {
            error.printStackTrace();
            return;
        }
        NotificationCenterView notificationCenterView = (NotificationCenterView) this.holder;
        try {
            if (atLeastKitKat && statusBarNotification.getNotification().contentIntent != null) {
                // The options allow the pending intent to start an activity even though the send
                // comes from a background context.
                ActivityOptions options = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                statusBarNotification.getNotification().contentIntent.send(notificationCenterView.getContext(), 0, null, null, null, null, options.toBundle());
            }
            // The panel is collapsed whether or not a content intent was sent.
            notificationCenterView.setExpanded(false);
            // Lollipop and later cancel by notification key and return; older KitKat devices
            // cancel by package, tag and id. Any failure is only printed, never rethrown.
            if (Utilities.ATLEAST_LOLLIPOP) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getKey());
                return;
            }
            if (atLeastKitKat) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    @Override
    public boolean applyEffectIndex(String value) {
        // A non-numeric value throws NumberFormatException before the activity is touched. On
        // success the method returns true.
        int effectIndex = Integer.parseInt(value);
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.holder;
        pictureEffectSettingActivity.effectIndex = effectIndex;
        pictureEffectSettingActivity.applyEffect();
        pictureEffectSettingActivity.updateViews();
        return true;
    }

    /**
     * The empty synchronized block makes the caller wait until no other thread holds the SyncLock
     * monitor, then releases it at once.
     */
    public void syncOnLock() {
        SyncLock syncLock = (SyncLock) this.holder;
        synchronized (syncLock) {
        }
    }

    /**
     * After a pair is removed, the list shifts left by two. Index is stepped back by two and then
     * forward by two, so the same index is checked again. This removes adjacent duplicates as
     * well.
     */
    public void removeHeader(String name) {
        int index = 0;
        while (true) {
            ArrayList headers = (ArrayList) this.holder;
            if (index < headers.size()) {
                if (name.equalsIgnoreCase((String) headers.get(index))) {
                    headers.remove(index);
                    headers.remove(index);
                    index -= 2;
                }
                index += 2;
            } else {
                return;
            }
        }
    }

    @Override
    public void onOptionsLoaded(List list) {
        GridFragment gridFragment = (GridFragment) this.holder;
        gridFragment.loadingView.hide();
        gridFragment.optionController = new GridOptionAdapter(gridFragment.optionsContainer, list, false, 3);
        gridFragment.optionController.initOptions(gridFragment.optionsManager);
        GridOption selectedOption = gridFragment.optionsStore.getSelectedOption();
        // First tries to find the option that matches the store's current selection.
        GridOption gridOption = (GridOption) list.stream().filter(new GridOptionMatcher(selectedOption, 0)).findAny().orElse(null);
        if (gridOption == null) {
            // orElse evaluates list.get(0) even when a match is found, so an empty list throws
            // IndexOutOfBoundsException here. Fallback order: stored selection, then the
            // ActiveGridOptionMatcher filter, then the first option.
            gridOption = (GridOption) list.stream().filter(new ActiveGridOptionMatcher(gridFragment, 0)).findAny().orElse((GridOption) list.get(0));
        }
        SavedStateHandle savedStateHandle = gridFragment.optionsStore.savedStateHandle;
        // The chosen option is written to saved state, and the controller and applyGridOption then
        // re-read the selection from the store rather than using gridOption directly.
        savedStateHandle.set("selected_option", gridOption);
        gridFragment.optionController.setSelectedOption(gridFragment.optionsStore.getSelectedOption());
        GridFragment.applySelectedOption(gridFragment, gridFragment.optionsStore.getSelectedOption());
        savedStateHandle = gridFragment.optionsStore.savedStateHandle;
        // The bar shows only when the saved flag exists and is true.
        if (savedStateHandle.contains("bottom_action_bar_visible") && ((Boolean) savedStateHandle.get("bottom_action_bar_visible")).booleanValue()) {
            gridFragment.bottomActionBar.setVisibility(View.VISIBLE);
        } else {
            gridFragment.bottomActionBar.setVisibility(View.GONE);
        }
        // The listener is added after the initial setSelectedOption call above.
        gridFragment.optionController.listeners.add(new GridSelectionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The three-argument form forwards to the activity. The one-argument overload further down
        // handles the billing result.
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.holder, requestCode, resultCode, intent);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // A null listener is skipped, so a reward with no listener does nothing.
        com.bumptech.glide.AdRewardCallback rewardListener = (com.bumptech.glide.AdRewardCallback) this.holder;
        if (rewardListener != null) {
            rewardListener.onAdReward();
        }
    }

    @Override
    public void onAdReward() {
        ((PreviewActivity) this.holder).rewardEarned = true;
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.holder);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        MineTabActivity mineTabActivity = (MineTabActivity) this.holder;
        // The tab index is the position of tabView inside pages.
        mineTabActivity.selectTab(mineTabActivity.pages.indexOf(mineTabActivity.tabView));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.holder, newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.holder, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.holder);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 2 enable the behind view's children and position 1 disables them. Any
        // other position, or a null viewBehind, leaves the state unchanged.
        CustomViewBehind viewBehind = ((CustomViewAbove) this.holder).viewBehind;
        if (viewBehind != null) {
            if (position != 0) {
                if (position == 1) {
                    viewBehind.childrenEnabled = false;
                    return;
                }
                if (position != 2) {
                    return;
                }
            }
            viewBehind.childrenEnabled = true;
        }
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.holder);
    }

    @Override
    public void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.holder);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.holder, outState);
    }

    @Override
    public void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.holder);
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.holder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.holder, motionEvent);
    }

    @Override
    public void onSuccess() {
        // Kinds 16 and 20 post the isEnabled result to the view's thread, tagged 0 or 1, only when
        // a callback is set; any other kind needs a TaskHandler holder whose owner is the flagger.
        switch (this.kind) {
            case 16: {
                ImageLoadState imageLoadState = (ImageLoadState) this.holder;
                if (imageLoadState.callback != null) {
                    // The preference is read again on each call, so the posted result reflects the
                    // setting at that moment.
                    boolean enabled = ((EnabledSetting) PickerInjector.getInstance().getPreferences(imageLoadState.view.getContext())).isEnabled();
                    imageLoadState.view.post(new PostedCallback(this, enabled, 0));
                }
                return;
            }
            case 20: {
                PreviewState previewState = (PreviewState) this.holder;
                if (previewState.callback != null) {
                    boolean enabled = ((EnabledSetting) PickerInjector.getInstance().getPreferences(previewState.view.getContext())).isEnabled();
                    previewState.view.post(new PostedCallback(this, enabled, 1));
                }
                return;
            }
            default:
                ((ItemFlagger) ((TaskHandler) this.holder).owner).flag();
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only kind 1 reacts; a null error is allowed and just skips the log.
        switch (this.kind) {
            case 1: {
                if (error != null) {
                    Log.e("GridFragment", "Error loading grid options", error);
                }
                // Hides the loader and swaps the content for the error view.
                GridFragment gridFragment = (GridFragment) this.holder;
                gridFragment.loadingView.hide();
                gridFragment.contentView.setVisibility(View.GONE);
                gridFragment.errorView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(Object resultObject) {
        ActivityResult activityResult = (ActivityResult) resultObject;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.holder;
        // getClass() throws NullPointerException if holder is null, before any result is
        // forwarded.
        proxyBillingActivityV2.getClass();
        Intent data = activityResult.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.d;
        if (resultReceiver != null) {
            // The receiver gets the response code and the intent extras, or null extras when the
            // result has no data.
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        // -1 is Activity.RESULT_OK. A message goes to zzb.zzk when either the result code is not
        // OK or the response code is not 0.
        if (activityResult.getResultCode() != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + activityResult.getResultCode() + " and billing's responseCode: " + responseCode);
        }
        // The activity finishes on every path that gets this far.
        proxyBillingActivityV2.finish();
    }
}
