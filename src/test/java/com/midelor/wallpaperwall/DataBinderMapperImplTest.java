/*
 * Checks that the two wallpaper-wall layouts inflate through data binding into their generated
 * binding classes, and then asks the mapper directly what it does with a multi-view lookup, a
 * known tag, a null tag and BR id 0.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.midelor.wallpaperwall.databinding.WallpaperPreviewImageItemBinding;
import com.midelor.wallpaperwall.databinding.WallpaperPreviewLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bothWallpaperWallLayoutsInflateToTheirBindings() {
        // The application context is enough here, because these layouts are only inflated and
        // never attached to a window.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertEquals(WallpaperPreviewImageItemBinding.class, DataBindingUtil.inflate(inflater, R.layout.wallpaper_wall_preview_image_item, null, false).getClass());
        assertEquals(WallpaperPreviewLayoutBinding.class, DataBindingUtil.inflate(inflater, R.layout.wallpaper_wall_preview_layout, null, false).getClass());

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/wallpaper_wall_preview_layout_0");
        // The mapper is asked for a binding over an array of views, even though the preview layout
        // is inflated to a single-root binding above; the assertion expects null.
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.wallpaper_wall_preview_layout));
        // The tag format is "layout/<name>_0", and it resolves back to the layout's resource id.
        assertEquals(R.layout.wallpaper_wall_preview_layout, mapper.getLayoutId("layout/wallpaper_wall_preview_layout_0"));
        // A null tag gives 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 is the data binding library's "_all" entry.
        assertEquals("_all", mapper.convertBrIdToString(0));
    }
}
