package preview;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * The wallpaper preview page: the wallpaper, its image in the holder's view over the wallpaper's
 * background colour, or the fallback colour when the image cannot be read.
 */
public class WallpaperPreviewFragment extends Fragment {
    public View rootView;
    public final Holder holder = new Holder();
    public WallpaperInfo wallpaperInfo;
    public int fallbackColor;
    private final Colors colors = new Colors();

    /** The wallpaper's colours; null ones come from the theme. */
    public Colors wallpaperColors() {
        return colors;
    }

    /** The views of the page. */
    public static final class Holder {
        public ImageView imageView;
    }

    /** The wallpaper's colours. */
    public static final class Colors {
        public Integer backgroundColor;
    }
}
