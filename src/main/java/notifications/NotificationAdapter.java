/*
 * Lays out notification rows from posted status bar notifications. setNotifications splits them
 * into ungrouped ones and groups kept in first-seen order. Each position then maps to a row: 0 is
 * a header, 1 to n are the singles, n+1 is a second header, then one row per group, with the
 * expanded group's items placed right after its row. An expandedGroup of -1, or one not below the
 * group count, counts as closed in both binding and counting.
 */
package notifications;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.List;

import notificationactions.NotificationActionListener;

/**
 * The notification list: a header row, the single notifications, a row before the groups, then
 * the groups, the expanded one followed by its items.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    public final List<StatusBarNotification> notifications = new ArrayList<>();
    public NotificationActionListener listener;
    public int expandedGroup = -1;
    public final List<NotificationGroup> groups = new ArrayList<>();

    /** Puts the posted notifications in: those of one group come as that group, the others one by one. */
    public void setNotifications(StatusBarNotification[] posted) {
        notifications.clear();
        groups.clear();
        // Group keys in first-seen order; a key's index here is its group's index in groups, so
        // the two lists stay parallel.
        List<String> keys = new ArrayList<>();
        for (StatusBarNotification item : posted) {
            // Only notifications that set a group are grouped; they are matched by their status
            // bar group key.
            if (item.getNotification().getGroup() == null) {
                notifications.add(item);
                continue;
            }
            if (!keys.contains(item.getGroupKey())) {
                keys.add(item.getGroupKey());
                groups.add(new NotificationGroup());
            }
            groups.get(keys.indexOf(item.getGroupKey())).items.add(item);
        }
        // Redraws everything, since every row after the singles can shift.
        notifyDataSetChanged();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextColor(Color.WHITE);
        row.setCompoundDrawablePadding(24);
        row.setPadding(48, 16, 48, 16);
        return new NotificationViewHolder(row, this);
    }

    /** A notification shows its app's icon and its title; a group its app's icon, name and count. */
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        int singles = notifications.size();
        StatusBarNotification item = null;
        NotificationGroup group = null;
        if (position >= 1 && position <= singles) {
            item = notifications.get(position - 1);
        } else if (position > singles + 1) {
            // A row among the groups and the expanded group's items.
            int index = position - singles - 2;
            boolean open = expandedGroup != -1 && expandedGroup < groups.size();
            int openItems = open ? groups.get(expandedGroup).items.size() : 0;
            if (open && index > expandedGroup && index <= expandedGroup + openItems) {
                item = groups.get(expandedGroup).items.get(index - expandedGroup - 1);
            } else {
                group = groups.get(open && index > expandedGroup ? index - openItems : index);
                // A group row takes its title and app from its first notification.
                item = group.items.get(0);
            }
        }
        // Clears any icon a recycled row still carries before this row is filled.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (item == null) {
            // Only the two header rows, position 0 and position singles + 1, arrive here.
            row.setText(position == 0 ? R.string.notification_badges : R.string.notification_groups);
            return;
        }
        row.setText(item.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
        PackageManager packages = row.getContext().getPackageManager();
        try {
            ApplicationInfo app = packages.getApplicationInfo(item.getPackageName(), 0);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(packages.getApplicationIcon(app), null, null, null);
            if (group != null) {
                // A group row swaps the title for the app label and item count, e.g. "Mail (3)".
                row.setText(packages.getApplicationLabel(app) + " (" + group.items.size() + ")");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app is gone: the row shows the title alone.
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows, plus one row for each single and each group, plus the expanded group's
        // items when one is open.
        int count = notifications.size() + 2 + groups.size();
        return expandedGroup != -1 && expandedGroup < groups.size() ? count + groups.get(expandedGroup).items.size() : count;
    }
}
