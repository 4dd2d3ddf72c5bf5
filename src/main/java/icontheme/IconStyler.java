package icontheme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.ImageView;

import com.midelor.compat.ComponentKey;
import com.welrovan.os14.launcher.setting.data.SettingData;

import app.compose.widget.WidgetTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Styles app icons with the icon pack that the launcher's setting "icon_style" names ("none":
 * icons stay as they are): the pack's backs by colour, its back shape, mask and top layer.
 * WidgetTask kind 1 does the work off the main thread and shows the icon through handler.
 */
public class IconStyler {
    private static final String[] BACK_COLORS = {"black", "white", "red", "yellow", "green", "cyan", "blue", "purple"};
    private static final Handler WORKER = worker();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String iconStyle;
    public final Map<String, Drawable> iconBackDrawables = new HashMap<>();
    public final List<Drawable> shapeDrawables = new ArrayList<>();
    public final List<Drawable> themeDrawables = new ArrayList<>();
    public BitmapDrawable maskDrawable;
    /** Layers that a pack draws over the icon itself; packs read here have none. */
    public List<Drawable> overlayDrawables;
    /** The backs by hue, filled on first use. */
    public final SparseArray<Drawable> hueBackDrawables = new SparseArray<>();
    public final ArrayList<Integer> hueKeys = new ArrayList<>();
    /** The mask's inner area and its shadow, measured on first use. */
    public Rect bounds = new Rect();
    public BitmapDrawable shadowDrawable;

    public IconStyler(Context context) {
        this.context = context;
        iconStyle = context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getString("icon_style", "none");
        if ("none".equals(iconStyle)) {
            return;
        }
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(iconStyle);
            for (String color : BACK_COLORS) {
                String key = "iconback_" + color + "_type_var_shape";
                Drawable back = find(res, key);
                if (back != null) {
                    iconBackDrawables.put(key, back);
                }
            }
            addFound(shapeDrawables, find(res, "iconback"));
            addFound(themeDrawables, find(res, "iconupon"));
            maskDrawable = (BitmapDrawable) find(res, "iconmask");
        } catch (PackageManager.NameNotFoundException e) {
            iconStyle = "none";
        }
    }

    private Drawable find(Resources res, String name) {
        int id = res.getIdentifier(name, "drawable", iconStyle);
        return id == 0 ? null : res.getDrawable(id, null);
    }

    private static void addFound(List<Drawable> list, Drawable drawable) {
        if (drawable != null) {
            list.add(drawable);
        }
    }

    private static Handler worker() {
        HandlerThread thread = new HandlerThread("icon-styler");
        thread.start();
        return new Handler(thread.getLooper());
    }

    /** Loads and styles the app's icon, then shows it on the view. */
    public void load(ComponentKey key, ImageView view) {
        WORKER.post(new WidgetTask(this, key, new IconResult(), view));
    }

    public Drawable wrap(Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The icon at 3/4 on the back: cut by the mask (overlay), the back behind it, the top layer (add) over it. */
    public Bitmap composeIcon(Bitmap shape, Bitmap src, Bitmap add, Bitmap overlay) {
        int w = shape.getWidth();
        int h = shape.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawBitmap(src, null, new Rect(w / 8, h / 8, w * 7 / 8, h * 7 / 8), paint);
        if (overlay != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(overlay, null, rect, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        canvas.drawBitmap(shape, null, rect, paint);
        paint.setXfermode(null);
        if (add != null) {
            canvas.drawBitmap(add, null, rect, paint);
        }
        return out;
    }

    /** Hue, saturation and value of the average colour of the icon's opaque pixels, and [3] that colour (white for none). */
    public static float[] sampleHsv(Bitmap icon) {
        int w = icon.getWidth();
        int h = icon.getHeight();
        int[] pixels = new int[w * h];
        icon.getPixels(pixels, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int p : pixels) {
            if (Color.alpha(p) > 127) {
                r += Color.red(p);
                g += Color.green(p);
                b += Color.blue(p);
                n++;
            }
        }
        int color = n == 0 ? Color.WHITE : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        float[] hsv = new float[4];
        Color.colorToHSV(color, hsv);
        // An opaque colour is at most 2^24 from 0, so the float holds it exactly.
        hsv[3] = color;
        return hsv;
    }
}
