/*
 * Instantiable subclass for the grid section, whose constructor takes root then component and
 * calls the parent with them reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigSectionGridBindingImpl extends FolderSuperConfigSectionGridBinding {

    public FolderSuperConfigSectionGridBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
