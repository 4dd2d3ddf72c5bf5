/*
 * Binds the colour-icon edit panel. The constructor looks up, by id under the root, a radio group
 * with two radio buttons, a picker view and two seek bars, and keeps them as final fields.
 * bind(view) attaches a binding to a view that is already inflated.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.HueSeekBar;
import com.welrovan.os14.launcher.dialog.SaturationSeekBar;

import app.databinding.LayoutBinding;

/**
 * The binding of layout color_icon_edit_bottom_layout.
 */
public abstract class ColorIconEditBottomLayoutBinding extends LayoutBinding {
    public final RadioGroup colorIconRadioGroup;
    public final View colorPickerView;
    public final RadioButton colorfulIcon;
    public final RadioButton defaultIcon;
    public final HueSeekBar hueSeekbar;
    public final SaturationSeekBar alphaSeekbar;

    protected ColorIconEditBottomLayoutBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null for an id it cannot find under root, so any of these fields is
        // null if the layout lacks that id.
        colorIconRadioGroup = root.findViewById(R.id.colorIconRadioGroup);
        colorPickerView = root.findViewById(R.id.colorPickerView);
        colorfulIcon = root.findViewById(R.id.colorfulIcon);
        defaultIcon = root.findViewById(R.id.defaultIcon);
        hueSeekbar = root.findViewById(R.id.hueSeekbar);
        alphaSeekbar = root.findViewById(R.id.alphaSeekbar);
    }

    public static ColorIconEditBottomLayoutBinding bind(View view) {
        // Passes the default component and this layout's id to the inherited bind, and casts
        // whatever comes back to this type.
        return (ColorIconEditBottomLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_icon_edit_bottom_layout);
    }
}
