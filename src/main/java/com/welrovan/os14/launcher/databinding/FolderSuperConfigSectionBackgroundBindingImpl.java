/*
 * Concrete binding for the background section; its constructor receives root before component and
 * passes them to the parent swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigSectionBackgroundBindingImpl extends FolderSuperConfigSectionBackgroundBinding {

    public FolderSuperConfigSectionBackgroundBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
