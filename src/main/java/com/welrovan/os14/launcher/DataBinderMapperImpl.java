/*
 * Maps this launcher's layout resource ids and root-view tags to their binding classes for
 * AndroidX data binding. A static table turns each R.layout id into a dense local number from 1 to
 * 44 so getDataBinder can switch on it. It then checks the root view's tag against the exact
 * expected string before constructing the matching binding class. getLayoutId goes the other way,
 * from tag to resource id, through the nested InnerLayoutIdLookup map, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. collectDependencies returns one mapper
 * instance per dependent module, and all lookup tables are filled once in static initializers and
 * only read afterwards.
 */
package com.welrovan.os14.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockThemeListViewBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetAddBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.welrovan.os14.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here is a final override of DataBinderMapper, and the class holds no instance
 * fields, so all instances read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps and no 0, because INTERNAL_LAYOUT_ID_LOOKUP
   * answers 0 for an unknown resource id and getDataBinder treats only values above 0 as its own.
   * Adding a layout needs four things: a constant here, a put in the static block below, a case in
   * the single-view switch and a tag entry in InnerLayoutIdLookup. Without the put the layout
   * resolves to null, without the case it also returns null, and without the tag entry getLayoutId
   * returns 0.
   */
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;

  private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;

  private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 7;

  private static final int LAYOUT_CLOCKTHEMELISTVIEW = 8;

  /**
   * This is the one local number that both getDataBinder overloads handle.
   */
  private static final int LAYOUT_CLOCKWIDGETIOS = 9;

  private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 10;

  private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 11;

  private static final int LAYOUT_COLORICONEDITBOTTOMLAYOUT = 12;

  private static final int LAYOUT_CUSTOMCALENDARLAYOUT = 13;

  private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 14;

  private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 15;

  private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 16;

  private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 17;

  private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 18;

  private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 19;

  private static final int LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG = 20;

  private static final int LAYOUT_FLIPWIDGETADD = 21;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 22;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 23;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 24;

  private static final int LAYOUT_FOLDEREXPANDLAYOUT = 25;

  private static final int LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT = 26;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND = 27;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONGRID = 28;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION = 29;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE = 30;

  private static final int LAYOUT_FOLDERSUPERCONFIGTABLAYOUT = 31;

  private static final int LAYOUT_FOLDERSUPERCONFIGVIEWPAGER = 32;

  private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 33;

  private static final int LAYOUT_PRIMEGUIDEACTIVITY = 34;

  private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 35;

  private static final int LAYOUT_SEARCH = 36;

  private static final int LAYOUT_SEARCHBARPICTURELAYOUT = 37;

  private static final int LAYOUT_SUPERFOLDERLAYOUT = 38;

  private static final int LAYOUT_THEMEICONSHAPELAYOUT = 39;

  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 40;

  private static final int LAYOUT_THEMESELECTLAYOUT = 41;

  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 42;

  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 43;

  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 44;

  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to the dense local numbers above
   * so the switches can use small constants; the initial capacity of 44 fits the 44 puts exactly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one layout resource with its constant; the order of puts does not matter, but
    // a resource id put twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section, LAYOUT_ACTIVITYPRIMESUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_all, LAYOUT_ACTIVITYPRIMESUBSECTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_removead, LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_feature, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_theme, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_setting_choose, LAYOUT_ACTIVITYSETTINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_theme_list_view, LAYOUT_CLOCKTHEMELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios, LAYOUT_CLOCKWIDGETIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x2, LAYOUT_CLOCKWIDGETIOS4X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x4, LAYOUT_CLOCKWIDGETIOS4X4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.color_icon_edit_bottom_layout, LAYOUT_COLORICONEDITBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_calendar_layout, LAYOUT_CUSTOMCALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.download_progress_content_dialog, LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_expand_layout, LAYOUT_FOLDEREXPANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_main_layout, LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_background, LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_grid, LAYOUT_FOLDERSUPERCONFIGSECTIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_swipe_action, LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_title, LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_tab_layout, LAYOUT_FOLDERSUPERCONFIGTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_view_pager, LAYOUT_FOLDERSUPERCONFIGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.prime_guide_activity, LAYOUT_PRIMEGUIDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.prime_guide_dialog_layout, LAYOUT_PRIMEGUIDEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.search_bar_picture_layout, LAYOUT_SEARCHBARPICTURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.super_folder_layout, LAYOUT_SUPERFOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_icon_shape_layout, LAYOUT_THEMEICONSHAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
  }

  /**
   * Builds the binding for a root view already inflated from one of this module's layouts, given
   * that layout's resource id; the component is passed unchanged to the binding constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves the resource id to a local number. For example, R.layout.search gives 36
    // (LAYOUT_SEARCH), while any id not put in the static block gives 0, because that is what
    // SparseIntArray.get returns for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this module's table, so control skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout folder and file the view was inflated from, and it is
      // the only thing used to choose between variants of one layout.
      final Object tag = view.getTag();
      // A root of a known layout without a tag cannot be matched to any variant, so this throws a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 44 has a case, and each case either returns a binding or
      // throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
          // The tag must equal this exact string, case included. A root carrying any other tag,
          // for instance one from a different layout, makes the case throw
          // IllegalArgumentException.
          if ("layout/activity_prime_sub_section_0".equals(tag)) {
            return new ActivityPrimeSubSectionBindingImpl(view, component);
          }
          // The message includes the received tag, so the failure names which tag actually reached
          // this layout's case.
          throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
          if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
            return new ActivityPrimeSubSectionAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
          if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
            return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
          if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
          if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
          if ("layout/activity_setting_choose_0".equals(tag)) {
            return new ActivitySettingChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
          if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
            return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKTHEMELISTVIEW: {
          if ("layout/clock_theme_list_view_0".equals(tag)) {
            return new ClockThemeListViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_theme_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. The same constructor is then shared with the View[]
            // overload below.
            return new ClockWidgetIosBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X2: {
          if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
            return new ClockWidgetIos4x2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X4: {
          if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
            return new ClockWidgetIos4x4BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORICONEDITBOTTOMLAYOUT: {
          if ("layout/color_icon_edit_bottom_layout_0".equals(tag)) {
            return new ColorIconEditBottomLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for color_icon_edit_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCALENDARLAYOUT: {
          if ("layout/custom_calendar_layout_0".equals(tag)) {
            return new CustomCalendarLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
          if ("layout/custom_text_clock_layout_0".equals(tag)) {
            return new CustomTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
          if ("layout/custom_widget_image_view_child_0".equals(tag)) {
            return new CustomWidgetImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
          if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
            return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
          if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
            return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
          if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
            return new CustomWidgetTextClockChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
          if ("layout/custom_widget_text_view_child_0".equals(tag)) {
            return new CustomWidgetTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG: {
          if ("layout/download_progress_content_dialog_0".equals(tag)) {
            return new DownloadProgressContentDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for download_progress_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETADD: {
          if ("layout/flip_widget_add_0".equals(tag)) {
            return new FlipWidgetAddBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGITEM: {
          if ("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
          if ("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
          if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDEREXPANDLAYOUT: {
          if ("layout/folder_expand_layout_0".equals(tag)) {
            return new FolderExpandLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_expand_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT: {
          if ("layout/folder_super_config_main_layout_0".equals(tag)) {
            return new FolderSuperConfigMainLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND: {
          if ("layout/folder_super_config_section_background_0".equals(tag)) {
            return new FolderSuperConfigSectionBackgroundBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONGRID: {
          if ("layout/folder_super_config_section_grid_0".equals(tag)) {
            return new FolderSuperConfigSectionGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION: {
          if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
            return new FolderSuperConfigSectionSwipeActionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_swipe_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE: {
          if ("layout/folder_super_config_section_title_0".equals(tag)) {
            return new FolderSuperConfigSectionTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGTABLAYOUT: {
          if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
            return new FolderSuperConfigTabLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGVIEWPAGER: {
          if ("layout/folder_super_config_view_pager_0".equals(tag)) {
            return new FolderSuperConfigViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
          if ("layout/lib_clock_widget_layout_0".equals(tag)) {
            return new LibClockWidgetLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEACTIVITY: {
          if ("layout/prime_guide_activity_0".equals(tag)) {
            return new PrimeGuideActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
          if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
            return new PrimeGuideDialogLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
        }
        // Worked example: R.layout.search maps to 36, then the tag "layout/search_0" matches, so a
        // SearchBindingImpl is built on that view.
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new SearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBARPICTURELAYOUT: {
          if ("layout/search_bar_picture_layout_0".equals(tag)) {
            return new SearchBarPictureLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for search_bar_picture_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERFOLDERLAYOUT: {
          if ("layout/super_folder_layout_0".equals(tag)) {
            return new SuperFolderLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for super_folder_layout is invalid. Received: " + tag);
        }
        // This is the only layout with two variants. Both variants share one resource id and one
        // local number, so the tag alone decides between the portrait and landscape binding
        // classes.
        case  LAYOUT_THEMEICONSHAPELAYOUT: {
          if ("layout/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingImpl(view, component);
          }
          // This is checked only after the portrait tag fails; a tag matching neither string
          // reaches the throw below.
          if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTITEMLAYOUT: {
          if ("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTLAYOUT: {
          if ("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
          if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTLAYOUT: {
          if ("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
          if ("layout/widget_themes_item_layout_0".equals(tag)) {
            return new WidgetThemesItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // local number above 0 either returns or throws inside the switch.
    return null;
  }

  /**
   * This is the overload for a layout inflated into several root views; the switch below gives it
   * only one layout it can build.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null instead of throwing
    // an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an id unknown there is unknown here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any further views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only clock_widget_ios has a case here, so every other layout in the table leaves the
      // switch and gets null, just as an unknown id does.
      switch(localizedLayoutId) {
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // The whole array, not only the first view, is handed to the binding.
            return new ClockWidgetIosBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Each call builds a new list of new mapper instances; nothing is cached in this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first entry is the AndroidX base adapters mapper; the remaining entries follow in the
    // order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.welrovan.editlib.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());
    result.add(new com.tortadex.DataBinderMapperImpl());
    result.add(new com.widgetbox.lib.framewidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in the opposite direction to getDataBinder, from a root tag to the layout resource id,
   * with 0 for any tag this module does not list.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, which is the same answer an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the 45-entry map. For example, both "layout/theme_icon_shape_layout_0"
    // and "layout-land/theme_icon_shape_layout_0" give R.layout.theme_icon_shape_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null result, so a missing key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key without an entry, so with the single entry in
    // InnerBrLookup every id other than 0 converts to null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The names of the binding variables by id: only "_all".
   */
  static class InnerBrLookup {
    /**
     * Keyed by binding variable id, with room for one entry; the static block fills it once when
     * the nested class is first used.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The launcher's data-binding layouts by their root tag.
   */
  static class InnerLayoutIdLookup {
    /**
     * The capacity of 45 covers the 44 layouts plus the extra landscape tag. Two tags can map to
     * one resource id, so this map is not the inverse of INTERNAL_LAYOUT_ID_LOOKUP key for key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(45);

    static {
      // Each key is the same root-view tag string that getDataBinder compares against for that
      // layout. If a string here and the one in the switch drift apart, getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_prime_sub_section_0", com.welrovan.os14.launcher.R.layout.activity_prime_sub_section);
      sKeys.put("layout/activity_prime_sub_section_all_0", com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_all);
      sKeys.put("layout/activity_prime_sub_section_removead_0", com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_removead);
      sKeys.put("layout/activity_prime_sub_section_unlock_feature_0", com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_feature);
      sKeys.put("layout/activity_prime_sub_section_unlock_theme_0", com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_theme);
      sKeys.put("layout/activity_setting_choose_0", com.welrovan.os14.launcher.R.layout.activity_setting_choose);
      sKeys.put("layout/clock_free_style_text_clock_layout_0", com.welrovan.os14.launcher.R.layout.clock_free_style_text_clock_layout);
      sKeys.put("layout/clock_theme_list_view_0", com.welrovan.os14.launcher.R.layout.clock_theme_list_view);
      sKeys.put("layout/clock_widget_ios_0", com.welrovan.os14.launcher.R.layout.clock_widget_ios);
      sKeys.put("layout/clock_widget_ios_4x2_0", com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x2);
      sKeys.put("layout/clock_widget_ios_4x4_0", com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x4);
      sKeys.put("layout/color_icon_edit_bottom_layout_0", com.welrovan.os14.launcher.R.layout.color_icon_edit_bottom_layout);
      sKeys.put("layout/custom_calendar_layout_0", com.welrovan.os14.launcher.R.layout.custom_calendar_layout);
      sKeys.put("layout/custom_text_clock_layout_0", com.welrovan.os14.launcher.R.layout.custom_text_clock_layout);
      sKeys.put("layout/custom_widget_image_view_child_0", com.welrovan.os14.launcher.R.layout.custom_widget_image_view_child);
      sKeys.put("layout/custom_widget_marquee_text_view_child_0", com.welrovan.os14.launcher.R.layout.custom_widget_marquee_text_view_child);
      sKeys.put("layout/custom_widget_shape_image_view_child_0", com.welrovan.os14.launcher.R.layout.custom_widget_shape_image_view_child);
      sKeys.put("layout/custom_widget_text_clock_child_0", com.welrovan.os14.launcher.R.layout.custom_widget_text_clock_child);
      sKeys.put("layout/custom_widget_text_view_child_0", com.welrovan.os14.launcher.R.layout.custom_widget_text_view_child);
      sKeys.put("layout/download_progress_content_dialog_0", com.welrovan.os14.launcher.R.layout.download_progress_content_dialog);
      sKeys.put("layout/flip_widget_add_0", com.welrovan.os14.launcher.R.layout.flip_widget_add);
      sKeys.put("layout/flip_widget_config_item_0", com.welrovan.os14.launcher.R.layout.flip_widget_config_item);
      sKeys.put("layout/flip_widget_config_layout_0", com.welrovan.os14.launcher.R.layout.flip_widget_config_layout);
      sKeys.put("layout/flip_widget_item_edit_layout_0", com.welrovan.os14.launcher.R.layout.flip_widget_item_edit_layout);
      sKeys.put("layout/folder_expand_layout_0", com.welrovan.os14.launcher.R.layout.folder_expand_layout);
      sKeys.put("layout/folder_super_config_main_layout_0", com.welrovan.os14.launcher.R.layout.folder_super_config_main_layout);
      sKeys.put("layout/folder_super_config_section_background_0", com.welrovan.os14.launcher.R.layout.folder_super_config_section_background);
      sKeys.put("layout/folder_super_config_section_grid_0", com.welrovan.os14.launcher.R.layout.folder_super_config_section_grid);
      sKeys.put("layout/folder_super_config_section_swipe_action_0", com.welrovan.os14.launcher.R.layout.folder_super_config_section_swipe_action);
      sKeys.put("layout/folder_super_config_section_title_0", com.welrovan.os14.launcher.R.layout.folder_super_config_section_title);
      sKeys.put("layout/folder_super_config_tab_layout_0", com.welrovan.os14.launcher.R.layout.folder_super_config_tab_layout);
      sKeys.put("layout/folder_super_config_view_pager_0", com.welrovan.os14.launcher.R.layout.folder_super_config_view_pager);
      sKeys.put("layout/lib_clock_widget_layout_0", com.welrovan.os14.launcher.R.layout.lib_clock_widget_layout);
      sKeys.put("layout/prime_guide_activity_0", com.welrovan.os14.launcher.R.layout.prime_guide_activity);
      sKeys.put("layout/prime_guide_dialog_layout_0", com.welrovan.os14.launcher.R.layout.prime_guide_dialog_layout);
      sKeys.put("layout/search_0", com.welrovan.os14.launcher.R.layout.search);
      sKeys.put("layout/search_bar_picture_layout_0", com.welrovan.os14.launcher.R.layout.search_bar_picture_layout);
      sKeys.put("layout/super_folder_layout_0", com.welrovan.os14.launcher.R.layout.super_folder_layout);
      sKeys.put("layout/theme_icon_shape_layout_0", com.welrovan.os14.launcher.R.layout.theme_icon_shape_layout);
      // This is a second key for the same resource as the line above, so getLayoutId gives the
      // same id for the tag of either orientation.
      sKeys.put("layout-land/theme_icon_shape_layout_0", com.welrovan.os14.launcher.R.layout.theme_icon_shape_layout);
      sKeys.put("layout/theme_select_item_layout_0", com.welrovan.os14.launcher.R.layout.theme_select_item_layout);
      sKeys.put("layout/theme_select_layout_0", com.welrovan.os14.launcher.R.layout.theme_select_layout);
      sKeys.put("layout/wallpaper_select_item_layout_0", com.welrovan.os14.launcher.R.layout.wallpaper_select_item_layout);
      sKeys.put("layout/wallpaper_select_layout_0", com.welrovan.os14.launcher.R.layout.wallpaper_select_layout);
      sKeys.put("layout/widget_themes_item_layout_0", com.welrovan.os14.launcher.R.layout.widget_themes_item_layout);
    }
  }
}
