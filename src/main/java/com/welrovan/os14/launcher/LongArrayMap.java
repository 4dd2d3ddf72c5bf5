/*
 * Lets a LongSparseArray be used in for-each loops, with values coming in ascending key order
 * because the sparse array keeps its keys sorted.
 */
package com.welrovan.os14.launcher;

import android.util.LongSparseArray;

import java.util.Iterator;

/**
 * Values by long key, iterable over the values.
 */
public class LongArrayMap<E> extends LongSparseArray<E> implements Iterable<E> {

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                return valueAt(index++);
            }
        };
    }
}
