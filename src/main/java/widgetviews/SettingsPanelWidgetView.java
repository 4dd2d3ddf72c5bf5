/*
 * Builds a row of three equal-width buttons, each starting one system settings activity; LABELS
 * and PANELS pair by index. On Android 10 and later a button opens its Settings.Panel action. On
 * earlier versions, where those panels do not exist, every button opens the main settings screen.
 */
package widgetviews;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The settings-panel widget (8104): buttons that open the system's internet, volume and NFC
 * panels (the settings before Android 10).
 */
public class SettingsPanelWidgetView extends LauncherKKWidgetHostView {
    static final int[] LABELS = {R.string.widget_panel_internet, R.string.widget_panel_volume, R.string.widget_panel_nfc};
    static final String[] PANELS = {Settings.Panel.ACTION_INTERNET_CONNECTIVITY, Settings.Panel.ACTION_VOLUME, Settings.Panel.ACTION_NFC};

    public SettingsPanelWidgetView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < PANELS.length; i++) {
            Button button = new Button(context);
            button.setText(LABELS[i]);
            // Decided once per button at construction; the lambda captures the chosen action.
            String panel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PANELS[i] : Settings.ACTION_SETTINGS;
            // Started from the view's own context.
            button.setOnClickListener(v -> getContext().startActivity(new Intent(panel)));
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        addView(row);
    }
}
