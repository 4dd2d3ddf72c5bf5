/*
 * Fills a vertical list with up to mMax calendar event instances in the window from now to mDays
 * days ahead. loadEvents is the one refresh path: attaching, a date change and every tap all call
 * it. It rebuilds only the rows from firstEventRow() down, so a subclass's header rows stay in
 * place. When no event row is added, a single message row takes their place.
 */
package widgetviews;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract.Instances;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import graphics.svg.DateChangeListener;

/**
 * The calendar widget (8019): the next events of the coming day, read from the calendar
 * provider each time it is shown or tapped, and on a new day; a tap first asks for the calendar if it
 * may not read it.
 */
public class CalendarWidgetView extends LauncherKKWidgetHostView implements DateChangeListener {
    protected final LinearLayout mList;
    private final int mDays;
    private final int mMax;

    public CalendarWidgetView(Context context) {
        // One day ahead, at most four rows.
        this(context, 1, 4);
    }

    /**
     * days sets the length of the query window and max caps the event rows; subclasses pass their
     * own pair.
     */
    protected CalendarWidgetView(Context context, int days, int max) {
        super(context);
        mDays = days;
        mMax = max;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setPadding(24, 16, 24, 16);
        mList.setBackgroundColor(0xCCFFFFFF);
        addView(mList);
        setOnClickListener(v -> {
            if (!mayRead()) {
                // The request only opens the system prompt, and loadEvents below runs before any
                // answer. So a first tap still shows the allow message, and events appear on a
                // later refresh.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_CALENDAR}, 0);
            }
            loadEvents();
        });
    }

    boolean mayRead() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    void loadEvents() {
        // Removing at index firstEventRow() until the count drops to it keeps the header rows
        // above; with this class's 0 the list is emptied.
        while (mList.getChildCount() > firstEventRow()) {
            mList.removeViewAt(firstEventRow());
        }
        int shown = 0;
        if (mayRead()) {
            long now = System.currentTimeMillis();
            Uri.Builder range = Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(range, now);
            // The int days times the long DAY_IN_MILLIS is computed in long, so mDays 1 gives an
            // end of now plus 86,400,000 ms.
            ContentUris.appendId(range, now + mDays * DateUtils.DAY_IN_MILLIS);
            // Instances takes begin and end millis as path segments. Sorting by BEGIN ascending
            // lets the earliest events fill the capped rows, and try-with-resources closes the
            // cursor.
            try (Cursor c = getContext().getContentResolver().query(range.build(),
                    new String[]{Instances.TITLE, Instances.BEGIN}, null, null, Instances.BEGIN + " ASC")) {
                while (c != null && c.moveToNext() && shown < mMax) {
                    // The indexes follow the projection: 1 is BEGIN and 0 is TITLE, giving a row
                    // such as "Mon 09:30  Standup".
                    addRow(DateFormat.format("EEE HH:mm", c.getLong(1)) + "  " + c.getString(0));
                    shown++;
                }
            }
        }
        if (shown == 0) {
            // mayRead() is asked again to pick the message: no events when reading is allowed,
            // otherwise the prompt to allow the calendar.
            addRow(getContext().getString(mayRead() ? R.string.widget_no_events : R.string.widget_allow_calendar));
        }
    }

    /** The rows above the events (a subclass's header). */
    protected int firstEventRow() {
        return 0;
    }

    void addRow(CharSequence text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setSingleLine();
        row.setTextColor(Color.BLACK);
        mList.addView(row);
    }

    /**
     * A new day moves the window, so the list is read again.
     */
    @Override
    public void onDateChange() {
        loadEvents();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadEvents();
    }
}
