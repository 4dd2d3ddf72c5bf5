package callbacks;

import android.graphics.Color;

import com.android.customization.model.color.ColorPickBottomSheet;
import com.android.customization.model.color.ColorPickListener;

/**
 * Listener of the colour sheet's sliders; kind 1: the picked colour's saturation goes to the hue
 * slider and its hue to the saturation slider, then to the sheet's listener.
 */
public class ColorSelectionForwarder implements ColorPickListener {
    private final Object target;

    public ColorSelectionForwarder(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onColorSelected(int color) {
        ColorPickBottomSheet sheet = (ColorPickBottomSheet) target;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        sheet.colorHubView.setSaturation(hsv[1]);
        sheet.satView.setHsv(hsv);
        sheet.colorHubView.invalidate();
        sheet.satView.invalidate();
        if (sheet.getListener() != null) {
            sheet.getListener().onColorSelected(color);
        }
    }
}
