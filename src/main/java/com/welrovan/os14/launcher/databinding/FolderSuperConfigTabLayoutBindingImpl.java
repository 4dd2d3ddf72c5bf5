/*
 * A concrete tab-layout binding. The constructor reorders its root-then-component arguments for
 * the abstract parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigTabLayoutBindingImpl extends FolderSuperConfigTabLayoutBinding {

    public FolderSuperConfigTabLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
