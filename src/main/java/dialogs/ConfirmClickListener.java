package dialogs;

import com.welrovan.os14.launcher.OpenSettingsClickListener;

import app.iconshape.callbacks.SettingsToggleListener;

/**
 * A dialog button that opens the app's system settings, where the eye protection's permission is
 * given: OpenSettingsClickListener under the name the other dialog uses.
 */
public final class ConfirmClickListener extends OpenSettingsClickListener {

    public ConfirmClickListener(SettingsToggleListener listener, int kind) {
        super(listener, kind);
    }
}
