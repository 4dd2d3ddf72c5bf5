/*
 * A concrete search-bar-picture binding. The constructor receives the root before the component
 * and swaps them for the parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SearchBarPictureLayoutBindingImpl extends SearchBarPictureLayoutBinding {

    public SearchBarPictureLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
