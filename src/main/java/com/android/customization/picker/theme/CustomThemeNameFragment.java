/*
 * Builds the name step as a single text field with a hint and returns it as the fragment's whole
 * view, posting a deferred action to the field.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.customization.model.color.DeferredViewAction;

/**
 * The last step of the custom theme: its name, typed at once.
 */
public class CustomThemeNameFragment extends CustomThemeStepFragment {
    public EditText nameField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameField = new EditText(inflater.getContext());
        nameField.setHint(com.welrovan.os14.launcher.R.string.custom_theme_name);
        // Posted rather than run now, because the field has only just been created and is not yet
        // attached when onCreateView returns.
        nameField.post(new DeferredViewAction(nameField, false, 1));
        return nameField;
    }
}
