package notifications;

import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(new TextView(parent.getContext()), this);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        int count = notifications.size() + 2 + groups.size();
        return expandedGroup != -1 && expandedGroup < groups.size() ? count + groups.get(expandedGroup).items.size() : count;
    }
}
