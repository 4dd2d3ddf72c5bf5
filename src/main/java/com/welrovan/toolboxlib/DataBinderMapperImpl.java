/*
 * Resolves seven layout resources of the toolbox module to their binding classes for the data
 * binding library. getDataBinder turns the resource id into a local id from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. The binding is built only
 * when the tag equals that layout's exact tag string; any other tag throws. Tag-to-layout and
 * BR-id-to-name queries go to ToolboxLayoutLookup and ToolboxBrLookup, and the base-adapters
 * mapper is returned as the one dependency.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.welrovan.toolboxlib.databinding.ToolboxItemViewBinding;
import com.welrovan.toolboxlib.databinding.ToolboxLibActivityBinding;
import com.welrovan.toolboxlib.databinding.ToolboxThemeItemBinding;
import com.welrovan.toolboxlib.databinding.ToolboxThemeLayoutBinding;
import com.welrovan.toolboxlib.databinding.ToolboxWallpaperItemBinding;
import com.welrovan.toolboxlib.databinding.ToolboxWallpaperLayoutBinding;
import com.welrovan.toolboxlib.databinding.ToolboxWeatherWidgetBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for an unregistered key, and 0 is
   * read as not handled.
   */
  private static final int LAYOUT_TOOLBOXITEMVIEW = 1;

  private static final int LAYOUT_TOOLBOXLIBACTIVITYLAYOUT = 2;

  private static final int LAYOUT_TOOLBOXTHEMEITEM = 3;

  private static final int LAYOUT_TOOLBOXTHEMELAYOUT = 4;

  private static final int LAYOUT_TOOLBOXWALLPAPERITEM = 5;

  private static final int LAYOUT_TOOLBOXWALLPAPERLAYOUT = 6;

  private static final int LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT = 7;

  /**
   * Filled once in the static block below; the capacity of 7 matches the seven layouts registered
   * there.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_item_view, LAYOUT_TOOLBOXITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_lib_activity_layout, LAYOUT_TOOLBOXLIBACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_theme_item, LAYOUT_TOOLBOXTHEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_theme_layout, LAYOUT_TOOLBOXTHEMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_wallpaper_item, LAYOUT_TOOLBOXWALLPAPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_wallpaper_layout, LAYOUT_TOOLBOXWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.toolboxlib.R.layout.toolbox_weather_ios14_widget_layout, LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of toolbox_theme_item yields 3, and only a view tagged
    // layout/toolbox_theme_item_0 becomes a ToolboxThemeItemBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unregistered layout ids fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag is treated as an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLBOXITEMVIEW: {
          if ("layout/toolbox_item_view_0".equals(tag)) {
            return new ToolboxItemViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBOXLIBACTIVITYLAYOUT: {
          if ("layout/toolbox_lib_activity_layout_0".equals(tag)) {
            return new ToolboxLibActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBOXTHEMEITEM: {
          if ("layout/toolbox_theme_item_0".equals(tag)) {
            return new ToolboxThemeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_theme_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBOXTHEMELAYOUT: {
          if ("layout/toolbox_theme_layout_0".equals(tag)) {
            return new ToolboxThemeLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_theme_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBOXWALLPAPERITEM: {
          if ("layout/toolbox_wallpaper_item_0".equals(tag)) {
            return new ToolboxWallpaperItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_wallpaper_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBOXWALLPAPERLAYOUT: {
          if ("layout/toolbox_wallpaper_layout_0".equals(tag)) {
            return new ToolboxWallpaperLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_wallpaper_layout is invalid. Received: " + tag);
        }
        // Unlike the other six cases, this binding class name does not follow the layout name, but
        // the tag string still does.
        case  LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT: {
          if ("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
            return new ToolboxWeatherWidgetBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload returns null for every layout; a registered layout whose first view has no tag
    // throws before that.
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
    // A null tag and a tag missing from ToolboxLayoutLookup both give 0.
    Integer tmpVal = (Integer) ToolboxLayoutLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Gives null for an id that the table does not hold.
    String tmpVal = (String) ToolboxBrLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call builds a new list holding a new base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
