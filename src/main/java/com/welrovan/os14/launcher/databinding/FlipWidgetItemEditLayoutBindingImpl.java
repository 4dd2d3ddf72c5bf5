/*
 * Instantiable form of the item edit binding; its constructor takes root first and component
 * second and calls the parent with them swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FlipWidgetItemEditLayoutBindingImpl extends FlipWidgetItemEditLayoutBinding {

    public FlipWidgetItemEditLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
