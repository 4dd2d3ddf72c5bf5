package com.welrovan.os14.launcher;

import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The queue of shortcuts that apps asked to put on the desktop, kept as intent URIs under
 * "apps_to_install".
 */
public class InstallShortcutReceiver {
    static final String APPS_PENDING_INSTALL = "apps_to_install";

    /** Drops the queued shortcuts of the packages. */
    public static void removeFromInstallQueue(SharedPreferences prefs, ArrayList<String> packageNames) {
        Set<String> queue = new HashSet<>(prefs.getStringSet(APPS_PENDING_INSTALL, new HashSet<>()));
        for (String uri : new ArrayList<>(queue)) {
            try {
                Intent intent = Intent.parseUri(uri, 0);
                String packageName = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
                if (packageNames.contains(packageName)) {
                    queue.remove(uri);
                }
            } catch (URISyntaxException e) {
                queue.remove(uri);
            }
        }
        prefs.edit().putStringSet(APPS_PENDING_INSTALL, queue).apply();
    }
}
