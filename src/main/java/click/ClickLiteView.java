/*
 * Builds a vertical, centred column that holds one clock from ClockWidgetHolder, using the 24-hour
 * pattern HH:mm at size 36.
 */
package click;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import clockwidget.ClockWidgetHolder;

/**
 * The plain digital clock (8097 where the build has no ClickPlusView): the time alone.
 */
public class ClickLiteView extends LauncherKKWidgetHostView {
    /**
     * Kept as a field so code in this package can reach the column after construction.
     */
    final LinearLayout mColumn;

    public ClickLiteView(Context context) {
        super(context);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mColumn.setGravity(Gravity.CENTER);
        mColumn.addView(ClockWidgetHolder.clock(context, "HH:mm", 36));
        addView(mColumn);
    }
}
