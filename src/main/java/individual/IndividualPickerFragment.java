package individual;

import android.app.Activity;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import categories.CategoryProvider;
import categories.WallpaperCategory;
import com.android.wallpaper.module.PackageMonitor;

/** The picker page of one wallpaper category. */
public class IndividualPickerFragment extends Fragment {
    public CategoryProvider categoryProvider;
    public WallpaperCategory category;
    public final List wallpapers = new ArrayList();
    public boolean loaded;
    public ContentLoadingProgressBar progressBar;
    public androidx.activity.result.b_2 packageListener;
    public PackageMonitor packageMonitor;

    public Activity getHostActivity() {
        return getActivity();
    }

    public void showTitle(String title) {
        getActivity().setTitle(title);
    }
}
