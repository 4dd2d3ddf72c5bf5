/*
 * Multipurpose callback whose kind and entry point decide how the untyped data and owner fields
 * are read. One class thus serves as billing listener and logger, image transition, wallpaper-set
 * listener, accessibility toggler, search and clock callback, and sRGB-to-Lab converter. Each
 * method casts data and owner to the types its creator stored, so a handler must receive only the
 * calls matching how it was built. Static helpers compute a squared Lab distance and decide
 * whether an HTTP response may be cached.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.SizedWallpaperSetter;
import com.example.search.SearchActivity;
import com.example.search.view.RippleView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.weather.widget.ClockPaletteTask;
import com.weather.widget.LiuDigtalClock;

import actions.ActionListener;
import base.ColorPickerHubSheet;
import common.FramePhotoFiles;
import events.EventCallback;
import app.holder.MultiTypeHolder;
import http.CacheDirectives;
import http.HttpRequest;
import http.HttpResponse;
import media.Asset;
import purchase.PurchaseManager;
import purchase.PurchaseRequest;
import searchwidget.SearchWidgetConfig;
import transition.ImageTransition;
import ui.UiTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import preview.ItemFlagger;
import preview.SetWallpaperListener;
import preview.WallpaperPresenter;
import preview.WallpaperPreviewFragment;

import util.ContextHolder;

import viewtarget.TransitionTarget;

public final class TaskHandler implements i0_2, EventCallback, ProductDetailsResponseListener, SetWallpaperListener, ImageTransition, ActionListener {
    public final int kind;
    public Object data;
    public Object owner;
    // DelegatingCallback.pushNode links handlers into a stack through next.
    public TaskHandler next;

    public TaskHandler(int kind) {
        this.kind = kind;
        // Kind 14 keeps connectors between sRGB and CIE Lab when the platform supports them.
        if (kind == 14) {
            ColorSpace.Connector connector = null;
            this.data = null;
            // On older platforms both fields stay null, and colorToLab falls back to ColorUtils.
            if (com.bumptech.glide.LauncherHelper.isAtLeastO()) {
                // data converts sRGB to Lab and is read by colorToLab; owner keeps the reverse
                // Lab-to-sRGB connector.
                this.data = ColorSpace.connect(ColorSpace.get(ColorSpace.Named.SRGB), ColorSpace.get(ColorSpace.Named.CIE_LAB));
                connector = ColorSpace.connect(ColorSpace.get(ColorSpace.Named.CIE_LAB), ColorSpace.get(ColorSpace.Named.SRGB));
            }
            this.owner = connector;
        }
    }

    public TaskHandler(Object owner, Object data, int kind, boolean flag) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    public TaskHandler(int kind, Object data, Object owner) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Squared distance over the first three components; e.g. (50, 0, 0) and (53, 4, 0) give 9 + 16
     * = 25.
     */
    public static float distanceSquared(float[] first, float[] second) {
        double deltaL = first[0] - second[0];
        double deltaA = first[1] - second[1];
        double deltaB = first[2] - second[2];
        return (float) (deltaB * deltaB + (deltaA * deltaA + deltaL * deltaL));
    }

    /**
     * Statuses 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 pass by default. Statuses
     * 302 and 307 pass only with an Expires header, a max-age other than -1, or public or private.
     * Every other status returns false.
     */
    public static boolean isCacheable(HttpResponse response, HttpRequest request) {
        boolean cacheable = false;
        int code = response.code;
        if (!(code == 200 || code == 410 || code == 414 || code == 501 || code == 203 || code == 204)) {
            if (code != 307) {
                if (!(code == 308 || code == 404 || code == 405)) {
                    switch (code) {
                        case 300:
                        case 301:
                            break;
                        case 302:
                            // Temporary redirects are kept only with an explicit expiry or caching header.
                            if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                                return false;
                            }
                            break;
                        default:
                            return false;
                    }
                }
            } else if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                return false;
            }
        }
        // A no-store directive on either the response or the request rejects caching. The
        // request's directives are parsed from its headers once and then cached on the request.
        if (!response.cacheControl().noStore) {
            CacheDirectives requestCacheControl = request.cacheControl;
            if (requestCacheControl == null) {
                requestCacheControl = CacheDirectives.parse(request.headers);
                request.cacheControl = requestCacheControl;
            }
            if (!requestCacheControl.noStore) {
                cacheable = true;
            }
        }
        return cacheable;
    }

    @Override
    public boolean transition(Object obj, TransitionTarget target) {
        // The decoded bitmap is wrapped in a BitmapDrawable using the target view's resources, and
        // the wrapped transition in data does the actual work.
        return ((ImageTransition) this.data).transition(new BitmapDrawable(target.view.getResources(), (Bitmap) obj), target);
    }

    @Override
    public void onSet(int destination) {
        // The flagger is marked as applying before the request starts. The asset request gets a
        // SizedWallpaperSetter built from the setter, activity, wallpaper, asset, destination and
        // a kind-24 MultiTypeHolder that wraps this handler.
        ItemFlagger itemFlagger = (ItemFlagger) this.owner;
        itemFlagger.applying = true;
        FragmentActivity activity = itemFlagger.getActivity();
        WallpaperInfo wallpaperInfo = itemFlagger.state.wallpaperInfo;
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(this, 24);
        com.android.wallpaper.module.WallpaperSetter wallpaperSetter = (com.android.wallpaper.module.WallpaperSetter) this.data;
        // Calling getClass() only forces a NullPointerException when no setter is stored.
        wallpaperSetter.getClass();
        Asset asset = wallpaperInfo.getImage(activity.getApplicationContext());
        asset.request(activity, new SizedWallpaperSetter(wallpaperSetter, activity, wallpaperInfo, asset, destination, multiTypeHolder));
    }

    @Override
    public void back(String text) {
        // Kind 3 hands the first palette to the clock view. Every other kind treats text as fetched
        // hot-word text.
        switch (this.kind) {
            case 3:
                // Only the first palette in the array is used.
                Palette palette = ((Palette[]) this.data)[0];
                ((LiuDigtalClock) this.owner).post(new ClockPaletteTask(this, palette));
                return;
            default:
                // A null or empty text skips the timestamp and the file, but the UI task below
                // still runs.
                if (!TextUtils.isEmpty(text)) {
                    SearchActivity searchActivity = (SearchActivity) this.owner;
                    searchActivity.getClass();
                    // The save time goes into the default preferences under hotwords_time through
                    // commit, which writes synchronously, and then the text is saved to
                    // HotWord.txt using the context in data.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    PreferenceManager.getDefaultSharedPreferences(searchActivity).edit().putString("hotwords_time", format).commit();
                    FramePhotoFiles.saveText((Context) this.data, text, "HotWord.txt");
                }
                ((SearchActivity) this.owner).runOnUiThread(new UiTask(this, 23));
                return;
        }
    }

    @Override
    public void onDismissed(boolean withSelection) {
    }

    /**
     * When isAtLeastO holds, this needs the sRGB-to-Lab connector that the kind-14 constructor
     * stores, fed with channels scaled to 0..1 (255 red gives 1.0). Otherwise ColorUtils computes
     * Lab in doubles, which are narrowed to floats.
     */
    public float[] colorToLab(int color) {
        if (com.bumptech.glide.LauncherHelper.isAtLeastO()) {
            float red = ((float) Color.red(color)) / 255.0f;
            float green = ((float) Color.green(color)) / 255.0f;
            float blue = ((float) Color.blue(color)) / 255.0f;
            return ((ColorSpace.Connector) this.data).transform(red, green, blue);
        }
        double[] lab = new double[3];
        ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), lab);
        float[] result = new float[3];
        for (int channel = 0; channel < 3; channel++) {
            result[channel] = (float) lab[channel];
        }
        return result;
    }

    /**
     * Kind 10 belongs to WallpaperPresenter, and any other kind belongs to
     * WallpaperPreviewFragment.
     */
    public void makeAccessible() {
        switch (this.kind) {
            // The root view and the extra view in data are switched together, so
            // hideFromAccessibility undoes exactly this pair.
            case 10:
                ((WallpaperPresenter) this.owner).rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                ((View) this.data).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            default:
                ((WallpaperPreviewFragment) this.owner).rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                ((View) this.data).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
        }
    }

    /**
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS hides the root and the extra view together
     * with their children.
     */
    public void hideFromAccessibility() {
        switch (this.kind) {
            case 10:
                ((WallpaperPresenter) this.owner).rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                ((View) this.data).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                return;
            default:
                ((WallpaperPreviewFragment) this.owner).rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                ((View) this.data).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                return;
        }
    }

    /**
     * A null event is ignored. Otherwise the event is paired with the zzgu in data and handed to
     * the k0_2 in owner, both set by the Context-and-zzgu constructor, and any failure is logged
     * rather than thrown.
     */
    public void logPrimaryEvent(zzga event) {
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.data);
                builder.zzl(event);
                ((k0_2) this.owner).b((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Same as logPrimaryEvent, except that the event is attached through zzm instead of zzl.
     */
    public void logSecondaryEvent(zzge event) {
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.data);
                builder.zzm(event);
                ((k0_2) this.owner).b((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // The feedback comes before the click is handled.
        rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        SearchWidgetConfig.handleClick((SearchWidgetConfig) this.owner, (Context) this.data);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList) {
        Intent intent;
        PurchaseManager manager;
        int responseCode = billingResult.a;
        // An empty list reports the query failure to the manager and then sends the purchase-fail
        // broadcast carrying the request key.
        if (!productDetailsList.isEmpty()) {
            // Only the first product is offered. For a subscription that has offers, the first
            // offer's token is required, and an empty token throws.
            n_2 productDetails = (n_2) productDetailsList.get(0);
            ArrayList paramsList = new ArrayList();
            c_2 paramsBuilder = new c_2(0);
            paramsBuilder.k(productDetails);
            if (TextUtils.equals("subs", productDetails.d)) {
                List list = productDetails.h;
                if (ColorPickerHubSheet.isNotEmpty(list)) {
                    String str = ((m_2) list.get(0)).a;
                    if (!TextUtils.isEmpty(str)) {
                        paramsBuilder.c = str;
                    } else {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                }
            }
            paramsList.add(paramsBuilder.a());
            // The flow builder in data gets a copy of the params list, and the flow is launched
            // through the manager's billing client on its activity.
            b_2 flowBuilder = (b_2) this.data;
            flowBuilder.getClass();
            flowBuilder.a = new ArrayList(paramsList);
            PurchaseManager launcher = ((PurchaseRequest) this.owner).manager;
            BillingResult launchResult = launcher.billingClient.c(launcher.activity, flowBuilder.c());
            int launchResponseCode = launchResult.a;
            manager = ((PurchaseRequest) this.owner).manager;
            // The success event is logged as soon as the launch call returns, before its response
            // code is checked.
            FramePhotoFiles.logEvent(manager.activity, "click_pay_show_gpui_success");
            PurchaseManager.onLaunchResult(manager, launchResult);
            // Response code 0 returns quietly; any other launch result also sends the fail
            // broadcast with the request key.
            if (launchResult.a == 0) {
                return;
            }
            // The action is the activity's class name followed by a fixed suffix, and the intent
            // is limited to one package.
            intent = new Intent(manager.activity.getClass().getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.welrovan.os14.launcher");
            intent.putExtra("key", ((PurchaseRequest) this.owner).key);
        } else {
            PurchaseManager.onQueryFailed(((PurchaseRequest) this.owner).manager, billingResult);
            manager = ((PurchaseRequest) this.owner).manager;
            intent = new Intent(manager.activity.getClass().getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.welrovan.os14.launcher");
            intent.putExtra("key", ((PurchaseRequest) this.owner).key);
        }
        manager.activity.sendBroadcast(intent);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 prints data as speed and owner as direction; e.g. data "5" and owner
                // "north" give |speed:5|direction:north|chill:null.
                return "|speed:" + ((String) this.data) + "|direction:" + ((String) this.owner) + "|chill:null";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 8 keeps the context in data and a ContextHolder built from it in owner.
     */
    public TaskHandler(Context context) {
        this.kind = 8;
        new ArrayList<>();
        this.owner = new ContextHolder(context);
        this.data = context;
    }

    /**
     * Kind 1 prepares the fields the two log methods read: a k0_2 built from the context in owner
     * and the given zzgu in data.
     */
    public TaskHandler(Context context, zzgu zzgu) {
        this.kind = 1;
        this.owner = new k0_2(context);
        this.data = zzgu;
    }
}
