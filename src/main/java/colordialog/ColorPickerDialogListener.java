/*
 * Dialog button handler that copies the layout's current colour into the fragment's selectedColor
 * and paints the fragment's root view with it; getView is used directly, so the fragment must
 * still have its view when the button is pressed.
 */
package colordialog;

import android.content.DialogInterface;

import com.tortadex.colorpicker.ColorPickerLayout;

import effectcolor.EffectColorPickerFragment;

/** The effect picker's OK (kind 1): the fragment takes the picked colour. */
public class ColorPickerDialogListener implements DialogInterface.OnClickListener {
    final int kind;
    final EffectColorPickerFragment fragment;
    final ColorPickerLayout layout;

    public ColorPickerDialogListener(int kind, EffectColorPickerFragment fragment, ColorPickerLayout layout) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.selectedColor = layout.currentColor;
        fragment.getView().setBackgroundColor(layout.currentColor);
    }
}
