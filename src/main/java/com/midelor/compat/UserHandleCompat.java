package com.midelor.compat;

import android.os.UserHandle;

/**
 * The user profile that an app belongs to.
 */
public class UserHandleCompat {
    public final UserHandle handle;

    public UserHandleCompat(UserHandle handle) {
        this.handle = handle;
    }
}
