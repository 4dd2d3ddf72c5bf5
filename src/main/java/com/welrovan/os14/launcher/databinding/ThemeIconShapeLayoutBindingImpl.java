/*
 * A concrete icon-shape binding. Its constructor reorders the root and component arguments for the
 * abstract parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ThemeIconShapeLayoutBindingImpl extends ThemeIconShapeLayoutBinding {

    public ThemeIconShapeLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
