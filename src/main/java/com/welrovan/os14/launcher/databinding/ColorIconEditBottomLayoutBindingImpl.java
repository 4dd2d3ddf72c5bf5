/*
 * Instantiable form of the colour-icon binding; it takes root then component, and the parent
 * constructor it calls looks up every view field.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ColorIconEditBottomLayoutBindingImpl extends ColorIconEditBottomLayoutBinding {

    public ColorIconEditBottomLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
