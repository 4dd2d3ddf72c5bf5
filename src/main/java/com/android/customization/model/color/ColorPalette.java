/*
 * Builds a color histogram from raw ARGB values: the int[] constructor sorts them, sizes two
 * parallel arrays by the number of distinct raw values, then folds each run of equal normalized
 * colors into one colors entry with its count. A static helper checks a ColorOption list for a
 * matching title. Another constructor reuses the Object fields to carry a controller and a page
 * indicator.
 */
package com.android.customization.model.color;

import android.graphics.Color;
import android.text.TextUtils;

import com.android.wallpaper.widget.PageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import options.ColorOption;

public final class ColorPalette {
    public int size = 0;
    public Object colors;
    public Object counts;

    public ColorPalette() {
    }

    /**
     * Compares titles with TextUtils.equals, so two null titles match; an empty list returns
     * false.
     */
    public static boolean containsTitle(ArrayList options, ColorOption option) {
        Iterator it = options.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(((ColorOption) it.next()).title, option.title)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In this form colors holds the controller and counts the page indicator, so readers must know
     * which constructor built the instance before casting.
     */
    public ColorPalette(ColorSectionController controller, int size, PageIndicator pageIndicator) {
        this.colors = controller;
        this.size = size;
        this.counts = pageIndicator;
    }

    public ColorPalette(int[] values) {
        int distinct;
        // Sorts the caller's array in place, so equal raw values sit next to each other for both
        // the distinct count and the run folding below.
        Arrays.sort(values);
        if (values.length < 2) {
            distinct = values.length;
        } else {
            int previous = values[0];
            int count = 1;
            for (int value : values) {
                if (value != previous) {
                    count++;
                    previous = value;
                }
            }
            distinct = count;
        }
        this.size = distinct;
        int[] colorArray = new int[distinct];
        this.colors = colorArray;
        int[] countArray = new int[distinct];
        this.counts = countArray;
        if (values.length == 0) {
            return;
        }
        // Colors with an alpha of 208 or less count as transparent (0); others are made fully opaque.
        int current = values[0];
        if (Color.alpha(current) <= 208) {
            current = 0;
        } else {
            current |= -16777216;
        }
        colorArray[0] = current;
        countArray[0] = 1;
        if (values.length == 1) {
            return;
        }
        int slot = 0;
        // Example: sorted values 0xFF112233, 0xFF112233, 0x10AABBCC give size 2, colors
        // {0xFF112233, 0} and counts {2, 1}, since the last value's alpha of 16 is at most 208.
        for (int index = 1; index < values.length; index++) {
            int value = values[index];
            int opaque = Color.alpha(value) <= 208 ? 0 : value | (-16777216);
            if (opaque == current) {
                countArray[slot] = countArray[slot] + 1;
            } else {
                slot++;
                colorArray[slot] = opaque;
                countArray[slot] = 1;
                current = opaque;
            }
        }
    }
}
