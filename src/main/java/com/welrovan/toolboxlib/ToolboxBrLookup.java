package com.welrovan.toolboxlib;

import android.util.SparseArray;

/**
 * The names of the com.welrovan.toolboxlib binding variables by id: only "_all".
 */
public class ToolboxBrLookup {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
