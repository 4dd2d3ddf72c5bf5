/*
 * Lets one object answer many unrelated listener and callback interfaces by acting on whatever is
 * stored in holder, cast to the type each callback expects. The constructor sets kind and holder
 * together. Kind then picks the branch in the callbacks that serve several targets (toString,
 * onDismissed, onComplete, onSuccess), while the other methods ignore it. Ad view calls go to
 * static helpers on the held AdNativeComponentView, the reward and ad-close callbacks share a flag
 * on the held PreviewActivity, and update reuses the buffer allocated for kind 20.
 */
package app.adapters;

import adjust.AdjustListener;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import bottombar.ActionType;

import callbacks.ResultCallback;

import com.android.billingclient.api.f0;
import com.android.billingclient.api.q_2;
import com.android.wallpaper.module.PickerInjector;
import com.android.wallpaper.module.ApplyCallback;
import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerNode;
import com.da.config.AdMobBean;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.tortadex.LiveEffectItem;
import com.tortadex.edit.EditActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.wallpaper.WallpaperItem;
import com.material.widget.DelegateRunnable;

import app.themedicon.ThemedIconSection;

import ads.AdRewardListener;

import content.ContentListener;

import encoding.DataEncoder;
import encoding.EncodeOptions;
import encoding.KeyUpdater;

import headers.ApplySuccessListener;

import http.CallListener;
import http.HttpCall;
import http.ListenerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import listeners.ActionListener;

import picker.ImageLoadState;
import picker.StateRunnable;

import pool.BufferPool;

import prefs.PrefsHolder;

import purchases.BillingManager;

import request.LoadOptions;

import results.ResultSink;

import sections.SettingSection;

import status.Status;
import status.StatusHolder;

/**
 * A class to delegate interface calls from other interfaces.
 */
public final class WrapperDelegate implements
        ApplySuccessListener,
        Glide.RequestOptionsFactory,
        RequestManagerNode,
        AdComponentViewParentApi,
        ResultSink,
        OnUserEarnedRewardListener,
        ListenerFactory,
        ActionListener,
        AdjustListener,
        KeyUpdater,
        ContentListener,
        q_2,
        ResultCallback,
        DataEncoder,
        ApplyCallback,
        ActivityResultCallback {

    public final int kind;
    /**
     * The target of every callback. Its runtime type must match the cast in whichever method is
     * called, or that method throws ClassCastException.
     */
    public Object holder;
    // DrawingCacheTask hands the view's snapshot over in bitmap.
    public Bitmap bitmap;

    /**
     * Kind 20 gets a four-byte buffer for update to reuse; every other kind starts with a null
     * holder.
     */
    public WrapperDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18 : break;
            case 20 : holder = ByteBuffer.allocate(4); break;
            default: holder = null;
        }
    }

    public WrapperDelegate(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public WrapperDelegate(Context context) {
        kind = 1;
        holder = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public CallListener create(HttpCall call) {
        // The same listener is returned for every call; the call itself is not inspected.
        return (CallListener) holder;
    }

    @Override
    public LoadOptions build() {
        LoadOptions options = (LoadOptions) holder;
        // A null holder yields a new default LoadOptions on each call rather than a shared one.
        return options == null ? new LoadOptions() : options;
    }


    @Override
    public String toString() {
        return switch (kind) {
            case 3 -> super.toString() + "{fragment=" + (SupportRequestManagerFragment) holder + "}";
            case 4 -> super.toString() + "{fragment=" + (RequestManagerFragment) holder + "}";
            default -> super.toString();
        };
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Each of the view methods below forwards to a static helper on AdNativeComponentView,
        // passing the held view first and the arguments unchanged.
        AdNativeComponentView.access$001((AdNativeComponentView) holder, layoutParams);
    }

    @Override
    public void onMeasure(int arg, int arg1) {
        AdNativeComponentView.access$101((AdNativeComponentView) holder, arg, arg1);
    }

    @Override
    public void addView(View arg) {
        AdNativeComponentView.access$901((AdNativeComponentView) holder, arg);
    }

    @Override
    public void setMeasuredDimension(int arg, int arg1) {
        AdNativeComponentView.access$201((AdNativeComponentView) holder, arg, arg1);
    }

    @Override
    public void onAttachedToWindow() {
        AdNativeComponentView.access$301((AdNativeComponentView) holder);
    }

    @Override
    public void onWindowFocusChanged(boolean arg) {
        AdNativeComponentView.access$601((AdNativeComponentView) holder, arg);
    }

    @Override
    public void onVisibilityChanged(View arg, int arg1) {
        AdNativeComponentView.access$701((AdNativeComponentView) holder, arg, arg1);
    }

    /**
     * Copies the given input stream into the file, using a pooled buffer.
     */
    @Override
    public boolean encode(Object loadData, File file, EncodeOptions options) {
        BufferPool byteArrayPool = (BufferPool) holder;
        // Borrows a 65536-byte array from the pool. The finally block returns it whether copying
        // succeeds or fails, so each buffer obtained here goes back to the pool.
        byte[] buffer = (byte[]) byteArrayPool.obtain(65536, byte[].class);
        boolean result = false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            InputStream is = (InputStream) loadData;
            int read;
            // Only the bytes actually read are written, so a short last read copies no leftover
            // buffer contents; -1 marks the end of the stream.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // result becomes true only after this close succeeds; any IOException while opening,
            // copying or closing leaves it false. The second close in finally has no effect on an
            // already closed stream.
            os.close();
            result = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {}
            }
            byteArrayPool.release(buffer);
        }
        return result;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even the key bytes.
        Integer integer = (Integer) value;
        if (integer != null) {
            messageDigest.update(keyBytes);
            // The shared four-byte buffer is reset to position 0 before each putInt, since putInt
            // advances it by four and a second write would overflow. Holding its lock keeps
            // concurrent callers from interleaving the reset and the write. ByteBuffer is
            // big-endian by default, so the value 1 adds the bytes 00 00 00 01.
            synchronized ((ByteBuffer) holder) {
                ((Buffer) (ByteBuffer) holder).position(0);
                messageDigest.update(((ByteBuffer) holder).putInt(integer.intValue()).array());
            }
        }
    }

    @Override
    public void bringChildToFront(View arg) {
        AdNativeComponentView.access$501((AdNativeComponentView) holder, arg);
    }

    @Override
    public void addView(View arg, int arg1, ViewGroup.LayoutParams arg2) {
        AdNativeComponentView.access$801((AdNativeComponentView) holder, arg, arg1, arg2);
    }

    @Override
    public void addView(View arg, int arg1) {
        AdNativeComponentView.access$1001((AdNativeComponentView) holder, arg, arg1);
    }

    @Override
    public void addView(View arg, ViewGroup.LayoutParams arg1) {
        AdNativeComponentView.access$1101((AdNativeComponentView) holder, arg, arg1);
    }

    @Override
    public void addView(View arg, int arg1, int arg2) {
        AdNativeComponentView.access$1201((AdNativeComponentView) holder, arg, arg1, arg2);
    }

    @Override
    public void onAdReward() {
        ((PreviewActivity) holder).rewardEarned = true;
    }

    @Override
    public void onDetachedFromWindow() {
        AdNativeComponentView.access$401((AdNativeComponentView) holder);
    }

    @Override
    public void onMaskScaleChanged(float maskScale) {
        // The three icon callbacks are ignored while no icon back option is set; otherwise each
        // stores its new value and refreshes the section.
        ThemedIconSection section = (ThemedIconSection) holder;
        if (section.iconBackOption == null) {
            return;
        }
        section.iconBackOption.maskScale = maskScale;
        ThemedIconSection.refresh(section);
    }

    @Override
    public void onOffsetYChanged(float offsetY) {
        ThemedIconSection section = (ThemedIconSection) holder;
        if (section.iconBackOption == null) {
            return;
        }
        section.iconBackOption.offsetY = offsetY;
        ThemedIconSection.refresh(section);
    }

    @Override
    public void onOffsetXChanged(float offsetX) {
        ThemedIconSection section = (ThemedIconSection) holder;
        if (section.iconBackOption == null) {
            return;
        }
        section.iconBackOption.offsetX = offsetX;
        ThemedIconSection.refresh(section);
    }


    @Override
    public void onAdClosed() {
        // Closing the ad without an earned reward does nothing. With one, the held activity's
        // wallpaper item is passed to EditActivity under extra_wallpaper_item.
        PreviewActivity activity = (PreviewActivity) holder;
        if (activity.rewardEarned) {
            WallpaperItem item = activity.wallpaperItem;
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("extra_wallpaper_item", item);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDismissed() {
        // Only kind 0 reacts. It re-enables every action button, hides the bar and records false
        // under bottom_action_bar_visible in the saved state.
        switch (kind) {
            case 0 :
                GridFragment gridFragment = (GridFragment) holder;
                BottomActionBar bottomActionBar = gridFragment.bottomActionBar;
                for (ActionType action : ActionType.values()) {
                    ((View) bottomActionBar.buttons.get(action)).setEnabled(true);
                }
                gridFragment.bottomActionBar.setVisibility(View.GONE);
                gridFragment.optionsStore.savedStateHandle.set("bottom_action_bar_visible", Boolean.FALSE);
                break;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem arg) {
        // The reward is passed on only when a listener is registered on the held ad bean.
        AdRewardListener rewardListener = ((AdMobBean) holder).rewardListener;
        if (rewardListener != null) {
            rewardListener.onAdReward();
        }
    }

    @Override
    public void onComplete(RippleView arg) {
        // Kind 15 selects the page index of the icon pack view; indexOf gives -1 if that view is
        // not among the pages. Any other kind selects the first wallpaper tab.
        switch (kind) {
            case 15 :
                MineTabActivity mineTabActivity = (MineTabActivity) holder;
                mineTabActivity.selectTab(mineTabActivity.pages.indexOf(mineTabActivity.iconPackView));
                break;
            default :
                WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) holder;

                wallpaperTabActivity.selectTab(0);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Kind 0 shows a toast, finishes the activity with the apply animation and starts the home
        // screen in a new, cleared task. Kind 13 and the default read the enabled preference and
        // post a StateRunnable tagged 0 or 1 to the view, skipping when no listener is set. Kind
        // 22 marks the status as successful.
        switch (kind) {
            case 0 :
                GridFragment gridFragment = (GridFragment) holder;

                Toast.makeText(gridFragment.getContext(), 2131951757, Toast.LENGTH_SHORT).show();
                gridFragment.getActivity().overridePendingTransition(R.anim.grid_apply_enter, R.anim.grid_apply_exit);
                gridFragment.getActivity().finish();
                Context context = gridFragment.getContext();
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(homeIntent);
                break;
            case 13:
                ImageLoadState imageLoadState = (ImageLoadState) holder;
                if (imageLoadState.listener == null) break;
                boolean stateEnabled = ((PrefsHolder)PickerInjector.getInstance().getPreferences(imageLoadState.view.getContext())).isEnabled();
                imageLoadState.view.post(new StateRunnable(this, stateEnabled, 0));
                break;
            case 22:
                ((StatusHolder)this.holder).status.setValue(Status.SUCCESS);
                break;
            default :
                SettingSection settingSection = (SettingSection) holder;
                if (settingSection.listener == null) break;
                boolean sectionEnabled = ((PrefsHolder)PickerInjector.getInstance().getPreferences(settingSection.view.getContext())).isEnabled();
                settingSection.view.post(new StateRunnable(this, sectionEnabled, 1));
                break;
        }
    }

    /**
     * Kind is not checked here, so holder must be a StatusHolder whenever this is called.
     */
    @Override
    public void onError(Throwable arg) {
        ((StatusHolder)this.holder).status.setValue(Status.ERROR);
    }

    @Override
    public void onActivityResult(Object values) {
        Uri result = (Uri) values;
        // A null result opens nothing; otherwise the image goes to the crop screen with false as
        // the second argument.
        if (result != null) {
            ((WallpaperPickerActivity) holder).openInCropScreen(result, false);
        }
    }

    @Override
    public void e(com.android.billingclient.api.i billingResult, List arg) {
        // Hands the billing result and list to BillingManager.handleResponse, taking the manager
        // from holder.
        BillingManager.handleResponse((BillingManager)((f0)this.holder).b_4, billingResult, arg);
    }

    @Override
    public void onItemSelected(LiveEffectItem liveEffectItem) {
        BreathLightSettingActivity activity = (BreathLightSettingActivity) holder;
        activity.selectedItem = liveEffectItem;
        activity.effectName = liveEffectItem.getEffectName();
        activity.previewView.setEffectItem(activity.selectedItem);
        // Any item updates the selection, name and preview. Colors, breath speed and light size
        // are copied only from a BreathLightItem, so other items keep the previous values. Colors
        // reach the preview effect only when one exists.
        if (activity.selectedItem instanceof BreathLightItem) {
            activity.colors = ((BreathLightItem) activity.selectedItem).colors;
            activity.breathSpeed = ((BreathLightItem) activity.selectedItem).breathSpeed;
            activity.lightSize = ((BreathLightItem) activity.selectedItem).lightSize;
            if (activity.previewView.getEffect() != null) {
                activity.previewView.getEffect().setColors(activity.colors);
            }
            activity.updateColors(activity.colors);
        }
    }

    /**
     * The list is stored on the activity before the runnable (tag 11) is queued, so it is in place
     * when that runnable runs on the UI thread.
     */
    @Override
    public void onMediaSelectResult(ArrayList mediaList) {
        ((VideoSelectorActivity) holder).mediaList = mediaList;
        ((VideoSelectorActivity) holder).runOnUiThread(new DelegateRunnable(this, 11));
    }

}
