/*
 * Concrete binding whose constructor takes root then component and calls the parent with them
 * swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySettingChooseBindingImpl extends ActivitySettingChooseBinding {

    public ActivitySettingChooseBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
