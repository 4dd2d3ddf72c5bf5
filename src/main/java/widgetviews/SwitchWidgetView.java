package widgetviews;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import wifiicon.WifiIconHolder;
import wifiswitch.WifiStateHolder;

/**
 * The switches widget (8100): "sound" turns the ringer between sound and vibrate, "torch" the
 * flashlight on and off, "wifi" shows whether wifi is on; the order names the switches and their places.
 */
public class SwitchWidgetView extends LauncherKKWidgetHostView {
    public static final String DEFAULT_ORDER = "sound,torch,wifi";
    /** The wifi switch's holders; the state's receiver holds it only weakly, so the view keeps it. */
    WifiStateHolder mWifiState;
    WifiIconHolder mWifiIcon;

    public SwitchWidgetView(Context context) {
        this(context, DEFAULT_ORDER);
    }

    protected SwitchWidgetView(Context context, String order) {
        super(context);
        addView(new LinearLayout(context));
        fill(order);
    }

    /** Puts the switches that order names into the row, in that order. */
    protected void fill(String order) {
        Context context = getContext();
        LinearLayout row = (LinearLayout) getChildAt(0);
        row.removeAllViews();
        if (mWifiState != null) {
            mWifiState.release(context);
            mWifiIcon.release(context);
            mWifiState = null;
            mWifiIcon = null;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (String name : order.split(",")) {
            if (name.equals("wifi")) {
                ImageView wifi = new ImageView(context);
                mWifiIcon = new WifiIconHolder(context, wifi, new int[]{R.drawable.widget_wifi_off, R.drawable.widget_wifi_on});
                mWifiState = new WifiStateHolder(context, wifi);
                row.addView(wifi, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                continue;
            }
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
            row.addView(toggle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    void setTorch(boolean on) {
        CameraManager cameras = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameras.setTorchMode(cameras.getCameraIdList()[0], on);
            }
        } catch (Exception e) {
            // No camera, or its flash is busy: the torch stays as it was.
        }
    }
}
