package framewidget;

import android.content.Context;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * The photo-frame widget; frameData describes its frame.
 */
public class FrameWidgetView extends LauncherKKWidgetHostView {
    public String frameData = "";

    public FrameWidgetView(Context context) {
        super(context);
    }
}
