/*
 * Several callback interfaces are implemented by one object. value holds the object each role
 * works on and is cast to the type that role needs, while type chooses a branch in onComplete and
 * onSuccess and is set by the constructors. Each constructor prepares value for one role: a given
 * object with its tag, a read-only copy of a holder's map, a fresh empty container chosen by type,
 * or a builder's field. Roles include loading a wallpaper category into a picker fragment, filling
 * a clock options grid, caching billing product details, reading an InputStream for byte parsing,
 * delivering decoded bitmaps and finding a handler by class. A method whose cast does not match
 * value throws ClassCastException, so each instance works only through the roles matching how it
 * was built.
 */
package pellanor;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.ContentLoadingProgressBar;

import com.android.billingclient.api.i;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s_2;
import com.android.wallpaper.module.PickerPreferencesProvider;
import com.android.wallpaper.module.LauncherShortcutHandler;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.widget.ConfigGalleryCallback;
import com.welrovan.os14.slidingmenu.OpenListener;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeTabActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.colorpicker.ColorSelectListener;
import com.tortadex.rgbLight.BreathLightSettingActivity;

import asset.BitmapReceiver;
import asset.ContentUriAsset;
import asset.BitmapDelivery;

import billing.ProductQuery;

import breathlight.ColorSlot;

import categories.Category;
import categories.CategoryReceiver;
import categories.LiveWallpaperCategory;
import categories.WallpaperCategory;

import clock.ClockFragment;
import clock.OptionSelectedListener;

import content.ContentListener;

import entries.ClassEntry;

import faces.ClockFace;

import headers.HeaderHolder;
import headers.ApplySuccessListener;

import app.holder.MultiTypeHolder;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import imaging.AppliedState;

import imageselect.ActivityImagePickObservable;
import imageselect.ImagePickTarget;

import individual.IndividualPickerFragment;

import items.ItemFlagger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.PageSelectionListener;

import listeners.Subscriber;

import logging.LogUtils;

import options.GridOptionAdapter;

import preview.ApplyResultTask;
import preview.PreviewPanel;

import receivers.TaggedReceiver;

import registry.TypeHandler;

import settings.OptionPanel;

import tasks.BitmapDeliveryTask;

import toggles.ToggleHandler;

/**
 * Shared callback whose {@code type} tag selects which role it plays and what {@code value} holds.
 */
public final class TaggedCallback implements ActivityResultCallback, ColorSelectListener, BitmapReceiver, ContentListener, o_2,
        PageSelectionListener, ApplySuccessListener, ByteReader, ToggleHandler, CategoryReceiver, HeaderHolder {
    /**
     * The runtime class depends on the constructor and role; every method casts it without
     * checking.
     */
    public Object value;
    /**
     * Only onComplete and onSuccess branch on this; the other methods ignore it.
     */
    public int type;
    public TaggedCallback(Object value, int type) {
        this.type = type;
        this.value = value;
    }
    /**
     * Single categories are ignored; work starts only once all categories have loaded.
     */
    @Override
    public void onCategoryReceived(Category category) {}

    @Override
    public void onCategoriesLoaded() {
        IndividualPickerFragment fragment = (IndividualPickerFragment) value;
        Category category = fragment.categoryProvider.getCategory(fragment.getArguments().getString("category_collection_id"));
        // A category that exists but is not a WallpaperCategory makes the method return with no
        // change, while a null one passes this check and reaches the error path below.
        if (category != null && !(category instanceof WallpaperCategory)) {
            return;
        }
        // A missing category logs an error, pops the back stack and shows a toast, so the user
        // leaves a picker that has nothing to show.
        if ((fragment.category = (WallpaperCategory) category) == null) {
            LogUtils.logError(fragment.getContext(), "IndividualPickerFrgmnt", "Failed to find the category.");
            ((CustomizationPickerActivity) fragment.getHostActivity()).getSupportFragmentManager().popBackStack();
            Toast.makeText(fragment.getContext(), 2131951933, Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading runs only while the fragment still has a host activity.
        if (fragment.getHostActivity() != null) {
            fragment.getHostActivity().getClass();
            fragment.showTitle(fragment.category.title);
            fragment.category.getClass();
            // Old results are dropped and loaded is reset before the fetch, so the list is rebuilt
            // only from the new results.
            fragment.wallpapers.clear();
            fragment.loaded = false;
            ContentLoadingProgressBar progressBar = fragment.progressBar;
            if (progressBar != null) {
                progressBar.show();
            }
            // Results arrive through a TaggedReceiver tagged 26 that is bound to this fragment.
            fragment.category.fetchWallpapers(fragment.getActivity().getApplicationContext(), new TaggedReceiver(fragment, 26), false);
            WallpaperCategory loadedCategory = fragment.category;
            loadedCategory.getClass();
            // For live wallpaper categories, a listener is stored on the fragment and registered
            // with the package monitor for the wallpaper service action.
            if (loadedCategory instanceof LiveWallpaperCategory) {
                androidx.activity.result.WallpaperPackageListener packageListener = fragment.packageListener = new androidx.activity.result.WallpaperPackageListener(fragment, 9);
                fragment.packageMonitor.addListener(packageListener, "android.service.wallpaper.WallpaperService");
            }
        }
    }

    @Override
    public void onOptionsLoaded(List list) {
        ClockFragment pane = (ClockFragment) value;
        pane.loadingIndicator.hide();
        pane.adapter = new GridOptionAdapter(pane.optionsView, list, true, 1);
        // The selection listener wraps this same callback.
        pane.adapter.listeners.add(new OptionSelectedListener(this));
        pane.adapter.bindManager(pane.clockManager);

        // If more than one face reports itself as active, the last active one in the list wins.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ClockFace clockFace = (ClockFace) it.next();
            if (clockFace.isActive(pane.clockManager)) {
                pane.selectedClock = clockFace;
            }
        }

        // If no face is active, the first option is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (pane.selectedClock == null) {
            pane.selectedClock = (ClockFace) list.get(0);
        }

        ClockFragment.refreshSelection(pane);
    }

    @Override
    public void onError(Throwable error) {
        // The error may be null. It is logged only when present, but the error view is shown
        // either way.
        if (error != null) {
            Log.e("ClockFragment", "Error loading clockfaces", error);
        }
        ClockFragment pane = (ClockFragment) value;
        pane.loadingIndicator.hide();
        pane.contentView.setVisibility(View.GONE);
        pane.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductDetailsResponse(i billingResult, ArrayList list) {
        int responseCode = billingResult.a;
        // The cached list is replaced while holding a lock on that list, so code that also
        // synchronizes on it never sees it half filled. The listener is called after the lock is
        // released.
        synchronized (((ProductQuery) value).cache.productDetails) {
            ((ProductQuery) value).cache.productDetails.clear();
            ((ProductQuery) value).cache.productDetails.addAll(list);
        }
        ((ProductQuery) value).listener.onProductDetailsResponse(billingResult, list);
    }

    @Override
    public void postRefresh() {
        SlidingMenu menu = (SlidingMenu) value;
        // The handler is created on the first call and reused after that.
        if (menu.handler == null) {
            menu.handler = new Handler();
        }
        // Removing before posting debounces refreshes: calls at 0 ms and 150 ms leave one pending
        // run, at 350 ms.
        menu.handler.removeCallbacks(menu.refreshRunnable);
        menu.handler.postDelayed(menu.refreshRunnable, 200);
    }

    @Override
    public boolean onValueEntered(String text) {
        // Text that is no int is refused (false); valid input always returns true.
        int number;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) value;
        activity.selectedValue = number;
        activity.updatePreview();
        return true;
    }

    @Override
    public void onActivityResult(Object result) {
        Launcher launcher = (Launcher) value;
        Uri uri = (Uri) result;
        launcher.getClass();
        // The pick target registered for this launcher is looked up. If there is no target or no
        // callback, the picked uri is dropped without notice.
        ImagePickTarget request = ActivityImagePickObservable.pickTargets.get(launcher);
        if (request != null) {
            ConfigGalleryCallback galleryCallback = request.callback;
            if (galleryCallback != null) {
                galleryCallback.onImagePicked(uri);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        SlidingMenu menu = (SlidingMenu) this.value;
        // Only position 0 has an effect, notifying openListener when it is set.
        if (position == 0) {
            OpenListener openListener = menu.openListener;
            if (openListener != null) {
                openListener.onOpened();
            }
        }
        if (position == 1) {
            menu.getClass();
        }
        if (position == 2) {
            menu.getClass();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Types 11 and 12 each select a specific page; every other type selects tab 0 of a
        // ThemeTabActivity.
        switch (this.type) {
            default:
                ((ThemeTabActivity) value).selectTab(0);
                return;
            case 11:
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) value;
                liveWallpaperActivity.binding.viewPager.setCurrentItem(0);
                liveWallpaperActivity.binding.tabBar.setCurrentTab(0);
                return;
            case 12:
                MineTabActivity mineTabActivity = (MineTabActivity) value;
                // indexOf gives -1 when wallpaperView is not in pages, and that -1 is passed to
                // selectTab unchanged.
                mineTabActivity.selectTab(mineTabActivity.pages.indexOf(mineTabActivity.wallpaperView));
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Types 17 and 19 read whether the picker state is applied and post the result to the
        // panel's root view only when the panel has a callback. The last argument, 0 or 1, tells
        // the preview panel from the option panel. Any other type finishes the ItemFlagger's
        // activity.
        switch (this.type) {
            case 17:
                PreviewPanel previewPanel = (PreviewPanel) value;
                if (previewPanel.callback != null) {
                    boolean previewApplied = ((AppliedState) PickerPreferencesProvider.getInstance().forContext(previewPanel.rootView.getContext())).isApplied();
                    previewPanel.rootView.post(new ApplyResultTask(this, previewApplied, 0));
                    return;
                }
                return;
            default:
                ((ItemFlagger) value).getActivity().finish();
                return;
            case 19:
                OptionPanel optionPanel = (OptionPanel) value;
                if (optionPanel.callback != null) {
                    boolean optionApplied = ((AppliedState) PickerPreferencesProvider.getInstance().forContext(optionPanel.rootView.getContext())).isApplied();
                    optionPanel.rootView.post(new ApplyResultTask(this, optionApplied, 1));
                    return;
                }
                return;
        }
    }

    /**
     * The holder's map is copied before it is wrapped, so later changes to the holder do not show
     * through; the copy is read-only.
     */
    public TaggedCallback(MultiTypeHolder multiTypeHolder) {
        this.type = 3;
        this.value = Collections.unmodifiableMap(new HashMap((HashMap) multiTypeHolder.holder));
    }

    @Override
    public void onChanged() {
    }

    /**
     * An empty container is created for the role: 10 a HashMap, 15 an AtomicReference used by
     * clear, 24 an ArrayList searched by findByClass, 26 a ValueAnimator, and any other value a
     * LinkedHashSet used by removeListener.
     */
    public TaggedCallback(int type) {
        this.type = type;
        switch (type) {
            case 10:
                value = new HashMap<>();
                return;
            case 15:
                value = new AtomicReference<>(null);
                return;
            case 24:
                value = new ArrayList<>();
                return;
            case 26:
                this.type = 26;
                value = new ValueAnimator();
                return;
            default:
                value = new LinkedHashSet<>();
                return;
        }
    }

    private final void doNothing() {}

    private final void ignore() {}

    private final void skipStep() {}

    /**
     * The buffer is filled from index 0 up to byteCount in a loop, because one InputStream.read
     * may return fewer bytes than asked. For example, with byteCount 10 and 4 bytes left, the
     * method returns 4. It throws EndOfStreamException only when the stream ends before any byte
     * is read; a byteCount of 0 returns 0.
     */
    @Override
    public int read(byte[] buffer, int byteCount) throws IOException {
        int offset = 0;
        int read = 0;
        while (offset < byteCount && (read = ((InputStream) value).read(buffer, offset, byteCount - offset)) != -1) {
            offset += read;
        }
        if (offset != 0 || read != -1) {
            return offset;
        }
        throw new EndOfStreamException();
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = ((InputStream) value).skip(remaining);
            // InputStream.skip may return 0 before the stream ends, so one byte is read to tell
            // the end of the stream from a stall. With count 5 and 3 bytes left, the method
            // returns 3.
            if (skipped <= 0) {
                if (((InputStream) value).read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skipped;
            }
        }
        return count - remaining;
    }

    /**
     * Works only for type 15 instances, whose value is an AtomicReference.
     */
    public void clear() {
        ((AtomicReference) value).set(null);
    }

    @Override
    public void onColorSelected(int color) {
        // The color is stored at this slot's own position in the shared colors array, and the
        // whole array is passed to the current effect if there is one.
        ColorSlot holder = (ColorSlot) value;
        holder.preview.setImageDrawable(new ColorDrawable(color));
        holder.colors[holder.position] = color;
        BreathLightSettingActivity breathLightSettingActivity = holder.activity;
        if (breathLightSettingActivity.effectHolder.getEffect() != null) {
            breathLightSettingActivity.effectHolder.getEffect().setColors(holder.colors);
        }
    }
    /**
     * Synchronized on this instance, like findByClass.
     */
    public synchronized void removeListener(Subscriber listener) {
        ((LinkedHashSet) value).remove(listener);
    }

    @Override
    public short readUInt8() throws IOException {
        // A byte is returned as 0 to 255; end of stream throws instead of returning -1.
        int read = ((InputStream) value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left read first, so 0x12 followed by 0x34 gives 0x1234.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap) {
        // The handler's fields are cast as the asset (mContext), the receiver (mCallbackMap) and
        // the Rect (mLauncherApps).
        LauncherShortcutHandler launcherShortcutHandler = (LauncherShortcutHandler) value;
        // A failed decode delivers null to the receiver right away. A good bitmap is handed, with
        // the Rect, to a task on the asset executor.
        if (bitmap == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: " + ((ContentUriAsset) launcherShortcutHandler.mContext).uri);
            ((ContentUriAsset) launcherShortcutHandler.mContext).getClass();
            BitmapDelivery.deliverBitmap((BitmapReceiver) launcherShortcutHandler.mCallbackMap, null);
            return;
        }
        ContentUriAsset.executor.execute(new BitmapDeliveryTask(this, (BitmapReceiver) launcherShortcutHandler.mCallbackMap, bitmap, (Rect) launcherShortcutHandler.mLauncherApps, 1));
    }

    /**
     * The entry list is scanned in insertion order, and the first entry whose type is the class or
     * one of its supertypes is returned, so an earlier broad entry shadows a later narrow one.
     * Returns null when nothing matches.
     */
    public synchronized TypeHandler findByClass(Class cls) {
        int size = ((ArrayList) value).size();
        for (int i = 0; i < size; i++) {
            ClassEntry entry = (ClassEntry) ((ArrayList) value).get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    /**
     * Valid only for instances built from an r builder; an empty list makes get(0) throw.
     */
    public String firstProductId() {
        return ((s_2) ((zzai) value).get(0)).a();
    }

    /**
     * Type 2 is set and the builder's b list is kept, so firstProductId can read its first
     * element.
     */
    public TaggedCallback(r builder) {
        this.type = 2;
        this.value = (zzai) builder.b;
    }
}
