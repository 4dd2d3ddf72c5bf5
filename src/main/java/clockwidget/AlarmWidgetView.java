/*
 * Shows the next system alarm as white centred text and opens the alarm list on tap. While
 * attached it listens for the next-alarm-changed broadcast and redraws on each one; attaching
 * registers and shows at once, detaching unregisters, so the two calls stay paired.
 */
package clockwidget;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The alarm widget (8017): the next alarm, kept up to date; a tap opens the alarms.
 */
public class AlarmWidgetView extends LauncherKKWidgetHostView {
    final TextView mText;
    private final BroadcastReceiver mAlarmChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNextAlarm();
        }
    };

    public AlarmWidgetView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(20);
        addView(mText);
        setOnClickListener(v -> getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS)));
    }

    void showNextAlarm() {
        // getNextAlarmClock gives null when no alarm is set, which selects the no-alarm string.
        AlarmManager.AlarmClockInfo next = ((AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
        // E.g. an alarm set for Monday at 07:30 is formatted as "Mon 07:30" in 24-hour form and
        // placed into the next-alarm string.
        mText.setText(next == null ? getContext().getString(R.string.widget_no_alarm)
                : getContext().getString(R.string.widget_next_alarm, DateFormat.format("EEE HH:mm", next.getTriggerTime())));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(mAlarmChanged, new IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        showNextAlarm();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering a receiver that was never registered throws, so this relies on attach
        // having run first.
        getContext().unregisterReceiver(mAlarmChanged);
    }
}
