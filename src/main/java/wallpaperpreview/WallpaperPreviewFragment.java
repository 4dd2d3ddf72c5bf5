/*
 * Shows the drawable resource named by the "wallpaper" argument above a set button. As the
 * destination listener, it sets that resource as the wallpaper. Clicks on the set button go to
 * SwitchClickListener with the kind from setKind, which subclasses override. onOptionSelected maps
 * the chosen destination to WallpaperManager flags, then sets the wallpaper and closes the
 * activity, or shows the failure's message in a toast.
 */
package wallpaperpreview;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import com.welrovan.os14.launcher.R;

import java.io.IOException;

import app.clicks.SwitchClickListener;

/**
 * A wallpaper's preview (the picture of the argument "wallpaper"); "set" asks where it goes and
 * sets it there.
 */
public class WallpaperPreviewFragment extends Fragment implements OptionDialogFragment.Listener {
    /**
     * Subclasses may replace this in their constructors.
     */
    public WallpaperInfo wallpaperInfo = new WallpaperInfo();
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();

    /** The click kind of the set button. */
    int setKind() {
        return 9;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(inflater.getContext());
        picture.setImageResource(requireArguments().getInt("wallpaper"));
        // A height of 0 with weight 1 lets the picture take all the height the button leaves.
        layout.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button set = new Button(inflater.getContext());
        set.setText(R.string.set_wallpaper);
        set.setOnClickListener(new SwitchClickListener(this, setKind()));
        layout.addView(set);
        return layout;
    }

    @Override
    public void onOptionSelected(int destination) {
        // 0 gives the system flag and 2 the lock flag; any other value gives both, so 1 sets the
        // home and lock screens.
        int which = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            WallpaperManager.getInstance(requireContext()).setResource(requireArguments().getInt("wallpaper"), which);
            // The activity is finished only when setting the wallpaper succeeded.
            requireActivity().finish();
        } catch (IOException e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
