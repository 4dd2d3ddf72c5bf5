package preview;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The wallpaper preview page. */
public class WallpaperPreviewFragment extends Fragment {
    public View rootView;
}
