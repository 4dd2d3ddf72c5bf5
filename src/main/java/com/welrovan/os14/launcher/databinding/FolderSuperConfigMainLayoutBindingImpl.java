/*
 * Instantiable binding for the folder config screen; it takes root then component, and the parent
 * constructor it calls fills both fields.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigMainLayoutBindingImpl extends FolderSuperConfigMainLayoutBinding {

    public FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
