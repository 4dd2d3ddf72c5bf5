/*
 * Identifies an app by its component and the user it runs for, so a map keyed by it, as in
 * IconCache, keeps separate entries for the same component under different users.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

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

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComponentKey)) {
            return false;
        }
        ComponentKey key = (ComponentKey) other;
        // Keys are equal only when both the component and the user match.
        return key.componentName.equals(componentName) && key.user.equals(user);
    }

    @Override
    public int hashCode() {
        // Mixes both fields' hashes, so keys that are equal by equals always hash alike.
        return componentName.hashCode() * 31 + user.hashCode();
    }
}
