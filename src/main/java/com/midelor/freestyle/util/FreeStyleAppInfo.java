package com.midelor.freestyle.util;

import com.midelor.compat.ComponentKey;

/**
 * The app in one cell of a free-style widget.
 */
public class FreeStyleAppInfo {
    public final int position;
    public final ComponentKey componentKey;

    public FreeStyleAppInfo(int position, ComponentKey componentKey) {
        this.position = position;
        this.componentKey = componentKey;
    }
}
