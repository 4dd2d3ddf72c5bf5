package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeTab;

import app.databinding.LayoutBinding;

/** The binding of layout live_wallpaper_activity: a back button and a tab bar over a pager. */
public class LiveWallpaperBinding extends LayoutBinding {
    public final View toolbarButton;
    public final ThemeTab tabBar;
    public final ViewPager viewPager;

    public LiveWallpaperBinding(View root, DataBindingComponent component) {
        super(component, root);
        toolbarButton = root.findViewById(R.id.toolbar_button);
        tabBar = root.findViewById(R.id.tab_bar);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
