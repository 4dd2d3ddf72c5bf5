/*
 * Abstract binding without view fields; its constructor only forwards the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout activity_setting_choose.
 */
public abstract class ActivitySettingChooseBinding extends LayoutBinding {

    protected ActivitySettingChooseBinding(Object component, View root) {
        super(component, root);
    }
}
