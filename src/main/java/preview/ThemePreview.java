package preview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What a theme looks like: its colour, fonts, icon shape and icons, and the overlay packages they
 * came from.
 */
public class ThemePreview {
    public final LinkedHashMap<String, String> overlays = new LinkedHashMap<>();
    public int accentColor;
    public Typeface bodyFont;
    public Typeface headlineFont;
    public final List<Drawable> icons = new ArrayList<>();
    public String iconMask;
    public int cornerRadius;
    public final List<AppIconInfo> appIcons = new ArrayList<>();

    /** Records an overlay package; the category may be null. */
    public void putOverlay(String category, String packageName) {
        overlays.put(packageName, category);
    }
}
