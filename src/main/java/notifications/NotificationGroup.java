package notifications;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

/** The notifications of one app, shown as one row. */
public class NotificationGroup {
    public final List<StatusBarNotification> items = new ArrayList<>();
}
