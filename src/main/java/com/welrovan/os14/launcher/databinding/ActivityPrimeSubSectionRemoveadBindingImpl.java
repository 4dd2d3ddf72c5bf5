/*
 * Instantiable binding whose constructor takes the root view first and the component second, then
 * calls the parent with the two swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrimeSubSectionRemoveadBindingImpl extends ActivityPrimeSubSectionRemoveadBinding {

    public ActivityPrimeSubSectionRemoveadBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
