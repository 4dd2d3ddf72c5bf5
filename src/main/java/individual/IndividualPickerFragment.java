/*
 * A wallpaper list page for one category, created through of() with its collection id stored in
 * the arguments. Once its view exists, it takes the category provider from the hosting
 * CustomizationPickerActivity and then starts category loading through a kind-0 TaggedCallback.
 * getHostActivity and showTitle let other code reach the activity and set its title.
 */
package individual;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.wallpaper.WallpaperListFragment;
import categories.CategoryProvider;
import categories.WallpaperCategory;
import com.android.wallpaper.module.PackageMonitor;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import pellanor.TaggedCallback;

/** The picker page of one wallpaper category (the argument "category_collection_id"). */
public class IndividualPickerFragment extends WallpaperListFragment {
    public CategoryProvider categoryProvider;
    public WallpaperCategory category;
    public androidx.activity.result.WallpaperPackageListener packageListener;
    public PackageMonitor packageMonitor;

    public static IndividualPickerFragment of(String collectionId) {
        IndividualPickerFragment page = new IndividualPickerFragment();
        Bundle args = new Bundle();
        args.putString("category_collection_id", collectionId);
        // The id goes in the arguments Bundle rather than a constructor so that the framework can
        // recreate the page with the same id.
        page.setArguments(args);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this page to a CustomizationPickerActivity host, and the provider is set
        // before the callback below starts.
        categoryProvider = ((CustomizationPickerActivity) getHostActivity()).categories;
        new TaggedCallback(this, 0).onCategoriesLoaded();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void showTitle(String title) {
        getActivity().setTitle(title);
    }
}
