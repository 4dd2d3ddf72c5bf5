/*
 * Exercises the click dispatcher's cases by clicking the views that install it. The notification
 * adapter is filled with singles and groups, laid out in a detached RecyclerView, and clicked row
 * by row while its listener records the dismissed notifications. The other tests build real
 * activities: the control-center panel inside launcher settings, the search-style chooser, and the
 * prime upgrade dialog. Each checks the started intent, the toggled switch, the saved preference
 * or the broadcast that a click leaves behind.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.widget.search.SelectSearchStyleActivity;

import java.util.ArrayList;
import java.util.List;

import notifications.NotificationAdapter;
import notifications.NotificationGroup;
import notifications.NotificationViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ClickDispatcher's cases, clicked on the views that set it. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherCasesTest {

    /**
     * Only the id varies between the built notifications, so the dismissed ids show exactly which
     * row dispatched which notification.
     */
    static StatusBarNotification sbn(int id) {
        return new StatusBarNotification("p", "p", id, null, 0, 0, 0, new Notification(), Process.myUserHandle(), 0);
    }

    @Test
    public void badgeRowsMapToSinglesGroupsAndTheExpandedGroupsItems() {
        NotificationAdapter adapter = new NotificationAdapter();
        List<StatusBarNotification> dismissed = new ArrayList<>();
        // The listener appends each dismissed notification in click order. The assertion relies on
        // that order.
        adapter.listener = dismissed::add;
        for (int i = 0; i < 3; i++) adapter.notifications.add(sbn(i));
        for (int g = 0; g < 3; g++) {
            NotificationGroup group = new NotificationGroup();
            // Group g holds ids 10g+10 and 10g+11: group 0 has 10 and 11, group 1 has 20 and 21,
            // group 2 has 30 and 31.
            group.items.add(sbn(10 * g + 10));
            group.items.add(sbn(10 * g + 11));
            adapter.groups.add(group);
        }
        // Expanding group 1 inserts its two items as rows right after its own row.
        adapter.expandedGroup = 1;
        RecyclerViewHost.attach(adapter);
        // rows: 1-3 singles, 5 group 0, 6 group 1 (expanded), 7-8 its items, 9 group 2
        for (int row : new int[]{2, 5, 6, 8, 9}) RecyclerViewHost.holderAt(row).itemView.performClick();
        // Trace of the clicks: row 2 is the second single (id 1), rows 5, 6 and 9 are group rows
        // that dismiss their first item (10, 20, 30), and row 8 is the expanded group's second
        // item (21).
        int[] ids = new int[dismissed.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = dismissed.get(i).getId();
        assertArrayEquals(new int[]{1, 10, 20, 21, 30}, ids);
    }

    /** Places the adapter's rows in a laid-out list. */
    static class RecyclerViewHost {
        /**
         * A single static list is shared, so each attach replaces the previous one and holderAt
         * reads the latest.
         */
        static androidx.recyclerview.widget.RecyclerView list;

        static void attach(NotificationAdapter adapter) {
            list = new androidx.recyclerview.widget.RecyclerView(app());
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app()));
            list.setAdapter(adapter);
            // The very tall height lets every row be laid out and bound. A screen-sized height
            // could leave later rows without holders, and holderAt would return null.
            list.measure(1080, 100000);
            list.layout(0, 0, 1080, 100000);
        }

        static NotificationViewHolder holderAt(int row) {
            return (NotificationViewHolder) list.findViewHolderForAdapterPosition(row);
        }
    }

    @Test
    public void controlCenterButtonsAskForAccessAndStartTheirIntents() throws Exception {
        Launcher launcher = startLauncher();
        // The settings button starts LauncherSetting, which is built from the captured intent.
        launcher.findViewById(R.id.settings_button).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, started).setup().get();
        ListView list = setting.getListView();
        // Adapter position 0 is asked for its view directly, so the panel is tested without the
        // list laying it out.
        ControlCenterPanel panel = (ControlCenterPanel) list.getAdapter().getView(0, null, list);
        // The buttons are the panel's last child. Index 0 opens notification-listener access,
        // index 1 opens Wi-Fi settings, and index 4 flips the eye-protection switch.
        ViewGroup buttons = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
        buttons.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
        buttons.getChildAt(1).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
        boolean checked = panel.eyeProtectionSwitch.isChecked();
        buttons.getChildAt(4).performClick();
        assertNotEquals(checked, panel.eyeProtectionSwitch.isChecked());
    }

    @Test
    public void searchStyleIsSavedBroadcastAndTheScreenCloses() {
        // The widget id 7 becomes the preference key "7" in search_widget_pref.
        Intent intent = new Intent(app(), SelectSearchStyleActivity.class).putExtra("appWidgetId", 7);
        SelectSearchStyleActivity activity = Robolectric.buildActivity(SelectSearchStyleActivity.class, intent).setup().get();
        activity.findViewById(R.id.search_style_google).performClick();
        assertEquals("google_style", app().getSharedPreferences("search_widget_pref", 0).getString("7", null));
        // The first broadcast sent after the click asks for the search widget view to be created.
        assertEquals("action_create_search_widget_view", shadowOf(app()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void primePurchaseSavesTheFlagAndStaysUnpaid() {
        UpgradePrimeDialogActivity activity = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        // The box is checked before the sibling at index 1 is tapped, so the no-show flag is saved
        // and no purchase activity is started.
        activity.noShowCheckBox.setChecked(true);
        ((ViewGroup) activity.noShowCheckBox.getParent()).getChildAt(1).performClick();
        assertTrue(app().getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
