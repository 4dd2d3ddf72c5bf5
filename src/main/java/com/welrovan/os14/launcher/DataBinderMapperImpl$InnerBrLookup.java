package com.welrovan.os14.launcher;

import android.util.SparseArray;

/**
 * The names of the binding variables by id: only "_all".
 */
class DataBinderMapperImpl$InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
