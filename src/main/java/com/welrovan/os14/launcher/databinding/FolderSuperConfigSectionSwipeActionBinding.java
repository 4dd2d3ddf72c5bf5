/*
 * Binding for the swipe-action section that keeps its arrow image and gesture radio group, both
 * found by id under the root. FolderSuperConfigMainLayoutBinding builds one of these over its
 * swipeAction view.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.welrovan.os14.launcher.R;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_section_swipe_action.
 */
public abstract class FolderSuperConfigSectionSwipeActionBinding extends LayoutBinding {
    public final ImageView swipeArrow;
    public final RadioGroup swipeGestureRadio;

    protected FolderSuperConfigSectionSwipeActionBinding(Object component, View root) {
        super(component, root);
        swipeArrow = root.findViewById(R.id.swipeArrow);
        swipeGestureRadio = root.findViewById(R.id.swipeGestureRadio);
    }
}
