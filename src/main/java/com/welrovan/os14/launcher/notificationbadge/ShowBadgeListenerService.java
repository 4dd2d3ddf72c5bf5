package com.welrovan.os14.launcher.notificationbadge;

import android.service.notification.NotificationListenerService;

/** Hears the notifications that badges show; myService is the running one. */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;

    @Override
    public void onCreate() {
        super.onCreate();
        myService = this;
    }
}
