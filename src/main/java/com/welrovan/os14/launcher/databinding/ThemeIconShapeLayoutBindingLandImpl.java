/*
 * A second concrete icon-shape binding, built the same way. Its constructor swaps root and
 * component for the superclass.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ThemeIconShapeLayoutBindingLandImpl extends ThemeIconShapeLayoutBinding {

    public ThemeIconShapeLayoutBindingLandImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
