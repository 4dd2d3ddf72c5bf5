/*
 * Maps two layout resources of this module to their binding classes, so the data binding library
 * can build a binding for an inflated view. A layout resource id is first turned into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match that layout's exact
 * tag string before the binding is built. Tag and BR-id queries go to WallpaperLayoutLookup and
 * WallpaperBrLookup, and the base-adapters mapper is declared as the dependency.
 */
package com.midelor.wallpaperwall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.midelor.wallpaperwall.databinding.WallpaperPreviewImageItemBinding;
import com.midelor.wallpaperwall.databinding.WallpaperPreviewLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_WALLPAPERPREVIEWIMAGEITEM = 1;

  private static final int LAYOUT_WALLPAPERPREVIEWLAYOUT = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so local ids start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_image_item, LAYOUT_WALLPAPERPREVIEWIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_layout, LAYOUT_WALLPAPERPREVIEWLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layoutId yields 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout with an untagged root fails at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WALLPAPERPREVIEWIMAGEITEM: {
          // The tag must match exactly; a view carrying the other layout's tag throws
          // IllegalArgumentException instead of getting a binding.
          if ("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
            return new WallpaperPreviewImageItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_wall_preview_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERPREVIEWLAYOUT: {
          if ("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
            return new WallpaperPreviewLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_wall_preview_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null for every input; its only other effect is the tag check on the
    // first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags not in the lookup table map to 0, the same value used for an unknown layout.
    Integer tmpVal = (Integer) WallpaperLayoutLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Gives null when localId is not in the table.
    String tmpVal = (String) WallpaperBrLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
