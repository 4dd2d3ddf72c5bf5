/*
 * Creates a binding only for the media picker dialog layout; every other layout id gets null.
 */
package com.tortadex;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EmptyBinderMapper;
import app.databinding.MediaPickerBindingImpl;

/**
 * The data-binding mapper of the com.tortadex module: the editor's media sheet.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root tag must match, and a view with no tag simply fails the
        // equals test instead of throwing.
        if (layoutId == com.welrovan.os14.launcher.R.layout.dialog_media_picker && "layout/dialog_media_picker_0".equals(view.getTag())) {
            return new MediaPickerBindingImpl(component, view);
        }
        return null;
    }
}
