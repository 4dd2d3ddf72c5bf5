/*
 * Builds a dialog of stacked buttons for where a wallpaper goes and reports the choice to
 * listener. The home button reports 0 and the lock button reports 2; each marks optionChosen and
 * dismisses the dialog. The both button hands its click to SwitchClickListener. The lock button is
 * left out when live is set.
 */
package wallpaperpreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.welrovan.os14.launcher.R;

import app.clicks.SwitchClickListener;

/**
 * Where a wallpaper goes: 0 the home screen, 1 the home and lock screens, 2 the lock screen (not
 * offered for a live wallpaper).
 */
public class OptionDialogFragment extends DialogFragment {

    /** Told the destination chosen. */
    public interface Listener {
        void onOptionSelected(int destination);
    }

    /**
     * Must be set before the dialog is shown, because the buttons call it without a null check.
     */
    public Listener listener;
    /**
     * Set to true just before a home or lock choice is reported.
     */
    public boolean optionChosen;
    /**
     * Read only while the view is built, so it must be set before the dialog shows.
     */
    boolean live;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button home = new Button(inflater.getContext());
        home.setText(R.string.set_home);
        home.setOnClickListener(v -> {
            optionChosen = true;
            listener.onOptionSelected(0);
            dismiss();
        });
        layout.addView(home);
        Button both = new Button(inflater.getContext());
        both.setText(R.string.set_both);
        both.setOnClickListener(new SwitchClickListener(this, 11));
        layout.addView(both);
        if (!live) {
            Button lock = new Button(inflater.getContext());
            lock.setText(R.string.set_lock);
            lock.setOnClickListener(v -> {
                optionChosen = true;
                listener.onOptionSelected(2);
                dismiss();
            });
            layout.addView(lock);
        }
        return layout;
    }
}
