package notificationactions;

import android.service.notification.StatusBarNotification;

/** What a notification row's actions do. */
public interface NotificationActionListener {
    void dismissBadge(StatusBarNotification notification);
}
