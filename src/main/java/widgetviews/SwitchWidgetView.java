package widgetviews;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The switches widget (8100): "sound" turns the ringer between sound and vibrate, "torch" the
 * flashlight on and off; the order names the switches and their places.
 */
public class SwitchWidgetView extends LauncherKKWidgetHostView {
    protected static final String DEFAULT_ORDER = "sound,torch";

    public SwitchWidgetView(Context context) {
        this(context, DEFAULT_ORDER);
    }

    protected SwitchWidgetView(Context context, String order) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (String name : order.split(",")) {
            ToggleButton toggle = new ToggleButton(context);
            if (name.equals("sound")) {
                toggle.setTextOn(context.getString(R.string.widget_switch_sound));
                toggle.setTextOff(context.getString(R.string.widget_switch_vibrate));
                toggle.setChecked(audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
                toggle.setOnCheckedChangeListener((b, on) -> audio.setRingerMode(on ? AudioManager.RINGER_MODE_NORMAL
                        : AudioManager.RINGER_MODE_VIBRATE));
            } else if (name.equals("torch")) {
                toggle.setTextOn(context.getString(R.string.widget_switch_torch));
                toggle.setTextOff(context.getString(R.string.widget_switch_torch));
                toggle.setOnCheckedChangeListener((b, on) -> setTorch(on));
            } else {
                continue;
            }
            toggle.setText(toggle.isChecked() ? toggle.getTextOn() : toggle.getTextOff());
            row.addView(toggle, new LinearLayout.LayoutParams(0, -1, 1));
        }
        addView(row);
    }

    void setTorch(boolean on) {
        CameraManager cameras = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                cameras.setTorchMode(cameras.getCameraIdList()[0], on);
            }
        } catch (Exception e) {
            // No camera, or its flash is busy: the torch stays as it was.
        }
    }
}
