/*
 * A concrete swipe-action section binding. Its public constructor takes the root view first and
 * swaps the order for the superclass.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigSectionSwipeActionBindingImpl extends FolderSuperConfigSectionSwipeActionBinding {

    public FolderSuperConfigSectionSwipeActionBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
