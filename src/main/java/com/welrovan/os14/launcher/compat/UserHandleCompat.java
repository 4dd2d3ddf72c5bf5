/*
 * Wraps a platform UserHandle so profiles compare and hash by the wrapped handle. The private
 * constructor leaves myUserHandle, which wraps the calling process's own user, as the only way to
 * get an instance.
 */
package com.welrovan.os14.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user profile that an app or item belongs to.
 */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public UserHandle getUser() {
        return mUser;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not a UserHandleCompat, null included, is unequal; otherwise the
        // wrapped handles decide.
        return other instanceof UserHandleCompat && mUser.equals(((UserHandleCompat) other).mUser);
    }

    @Override
    public int hashCode() {
        return mUser.hashCode();
    }

    @Override
    public String toString() {
        return mUser.toString();
    }
}
