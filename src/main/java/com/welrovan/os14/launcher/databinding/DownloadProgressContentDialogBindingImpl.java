/*
 * Instantiable binding for the dialog content; it takes the root view first and the component
 * second, then passes them to the parent swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DownloadProgressContentDialogBindingImpl extends DownloadProgressContentDialogBinding {

    public DownloadProgressContentDialogBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
