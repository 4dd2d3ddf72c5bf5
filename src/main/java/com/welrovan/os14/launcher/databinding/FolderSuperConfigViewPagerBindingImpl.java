/*
 * A concrete view-pager binding. Its constructor swaps root and component into the superclass's
 * expected order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderSuperConfigViewPagerBindingImpl extends FolderSuperConfigViewPagerBinding {

    public FolderSuperConfigViewPagerBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
