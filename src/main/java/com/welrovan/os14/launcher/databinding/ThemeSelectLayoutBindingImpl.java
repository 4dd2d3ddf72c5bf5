/*
 * A concrete theme-select binding. Its constructor swaps its root-then-component arguments for the
 * parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ThemeSelectLayoutBindingImpl extends ThemeSelectLayoutBinding {

    public ThemeSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
