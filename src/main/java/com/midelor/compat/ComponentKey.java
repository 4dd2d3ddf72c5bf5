package com.midelor.compat;

import android.content.ComponentName;

/**
 * An app's component together with the user it runs for.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandleCompat user;

    public ComponentKey(ComponentName componentName, UserHandleCompat user) {
        this.componentName = componentName;
        this.user = user;
    }
}
