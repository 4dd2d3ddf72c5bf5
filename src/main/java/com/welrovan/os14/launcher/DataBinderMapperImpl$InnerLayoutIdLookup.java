package com.welrovan.os14.launcher;

import java.util.HashMap;

/**
 * The launcher's data-binding layouts by their root tag.
 */
class DataBinderMapperImpl$InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(45);

    static {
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
        sKeys.put("layout-land/theme_icon_shape_layout_0", com.welrovan.os14.launcher.R.layout.theme_icon_shape_layout);
        sKeys.put("layout/theme_select_item_layout_0", com.welrovan.os14.launcher.R.layout.theme_select_item_layout);
        sKeys.put("layout/theme_select_layout_0", com.welrovan.os14.launcher.R.layout.theme_select_layout);
        sKeys.put("layout/wallpaper_select_item_layout_0", com.welrovan.os14.launcher.R.layout.wallpaper_select_item_layout);
        sKeys.put("layout/wallpaper_select_layout_0", com.welrovan.os14.launcher.R.layout.wallpaper_select_layout);
        sKeys.put("layout/widget_themes_item_layout_0", com.welrovan.os14.launcher.R.layout.widget_themes_item_layout);
    }
}
