package com.tortadex.rgbLight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortadex.colorpicker.ColorChangeListener;
import com.welrovan.os14.launcher.R;

import app.rgb.ColorSlot;
import app.theme.ui.DelegatingCallback;

/**
 * Settings of the RGB light around the screen: its colours, the first and last alike, and its
 * preview. A tap on a colour's swatch picks it anew, and the colours are kept for the next time.
 */
public class RGBLightSettingActivity extends Activity {
    /** The colours to pick from, in the order of R.array.light_color_names. */
    static final int[] LIGHT_COLORS = {0xffff0000, 0xffff9800, 0xffffeb3b, 0xff00ff00, 0xff00ffff, 0xff0000ff, 0xff9c27b0, 0xffffffff};
    public static final String PREFS = "rgb_light";
    public int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffff0000};
    public RGBLightView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colors = savedColors(this, PREFS, colors);
        preview = new RGBLightView(this);
        preview.getRenderer().setColors(colors);
        LinearLayout swatches = new LinearLayout(this);
        // The last colour repeats the first, so it has no swatch of its own.
        for (int i = 0; i < colors.length - 1; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            ColorSlot slot = new ColorSlot();
            slot.preview = swatch;
            slot.activity = this;
            slot.index = i;
            DelegatingCallback listener = new DelegatingCallback(slot, 0);
            swatch.setOnClickListener(v -> pickColor(this, listener));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(swatches);
        setContentView(layout);
    }

    /** The colours kept in the preferences' "colors", or the given ones while none are kept. */
    static int[] savedColors(Context context, String prefs, int[] colors) {
        String saved = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString("colors", null);
        if (saved == null) {
            return colors;
        }
        String[] hex = saved.split(",");
        int[] kept = new int[hex.length];
        for (int i = 0; i < hex.length; i++) {
            kept[i] = (int) Long.parseLong(hex[i], 16);
        }
        return kept;
    }

    /** Keeps the colours in the preferences' "colors", as text of hex colours split by commas. */
    public static void saveColors(Context context, String prefs, int[] colors) {
        StringBuilder text = new StringBuilder();
        for (int color : colors) {
            text.append(text.length() == 0 ? "" : ",").append(Integer.toHexString(color));
        }
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString("colors", text.toString()).apply();
    }

    /** Lists the colours to pick from; the one picked goes to the listener. */
    static void pickColor(Context context, ColorChangeListener listener) {
        new AlertDialog.Builder(context).setItems(R.array.light_color_names, (dialog, which) -> listener.onColorChanged(LIGHT_COLORS[which])).show();
    }
}
