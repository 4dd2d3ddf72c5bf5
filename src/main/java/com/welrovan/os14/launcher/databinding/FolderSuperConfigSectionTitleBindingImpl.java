/*
 * A concrete section-title binding. It receives the root view before the component and hands them
 * up in component-then-root order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigSectionTitleBindingImpl extends FolderSuperConfigSectionTitleBinding {

    public FolderSuperConfigSectionTitleBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
