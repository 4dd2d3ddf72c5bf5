package colorpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A colour setting with alpha: its palette swatch opens the picker, which hands the colour back here. */
public class ColorPickerFragment extends Fragment {
    public boolean showAlpha = true;
    public int selectedColor = 0x80FF0000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new com.android.colorpicker.ui.ColorPickerPalette(requireContext(), this);
    }
}
