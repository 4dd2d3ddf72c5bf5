package breathlight;

import android.widget.ImageView;

import com.tortadex.rgbLight.BreathLightSettingActivity;

/** One of the breath light's colours, at position in the shared colors. */
public class ColorSlot {
    public ImageView preview;
    public int[] colors;
    public int position;
    public BreathLightSettingActivity activity;
}
