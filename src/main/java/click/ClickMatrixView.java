/*
 * Builds a two-column grid of four text clocks, one per entry of ZONES, each showing hour, minute
 * and zone name; the null entry leaves that clock on the device's own time zone.
 */
package click;

import android.content.Context;
import android.widget.GridLayout;
import android.widget.TextClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import clockwidget.ClockWidgetHolder;

/**
 * The clock matrix (8099): two by two clocks, here and in three other time zones, each named.
 */
public class ClickMatrixView extends LauncherKKWidgetHostView {
    static final String[] ZONES = {null, "UTC", "America/New_York", "Asia/Tokyo"};

    public ClickMatrixView(Context context) {
        super(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(2);
        for (String zone : ZONES) {
            TextClock clock = ClockWidgetHolder.clock(context, "HH:mm\nz", 24);
            clock.setTimeZone(zone);
            // Weight 1 on both the row and column specs shares the grid's space equally among the
            // four cells.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            grid.addView(clock, lp);
        }
        addView(grid);
    }
}
