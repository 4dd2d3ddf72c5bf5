/*
 * Confirms a pick: the layout's currentColor, last set by a touch on the colour field or a valid
 * hex entry, becomes the fragment's selectedColor and its view's background, then the dialog is
 * dismissed.
 */
package colorpicker;

import android.view.View;

import com.android.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** The picker's OK (kind 0): the fragment takes the picked colour and the dialog closes. */
public class ColorPickerConfirmListener implements View.OnClickListener {
    final ColorPickerFragment fragment;
    final ColorPickerLayout layout;
    final int kind;
    final MaterialDialog dialog;

    public ColorPickerConfirmListener(ColorPickerFragment fragment, ColorPickerLayout layout, int kind, MaterialDialog dialog) {
        this.fragment = fragment;
        this.layout = layout;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedColor = layout.currentColor;
        // Needs the fragment's view to exist, since getView is used directly.
        fragment.getView().setBackgroundColor(layout.currentColor);
        dialog.dismiss();
    }
}
