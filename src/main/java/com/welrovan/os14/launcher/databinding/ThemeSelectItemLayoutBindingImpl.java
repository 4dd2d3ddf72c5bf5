/*
 * A concrete theme-item binding. The constructor takes the root first and hands up the component
 * first.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ThemeSelectItemLayoutBindingImpl extends ThemeSelectItemLayoutBinding {

    public ThemeSelectItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
