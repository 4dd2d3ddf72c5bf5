package com.android.wallpaper.module;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

import shapes.IconShapeManager;
import shapes.ShapeDescriptor;

/** The picker's injector: getInstance() is the one instance, getPreferences(context) its preferences. */
public class PickerInjector {
    private static final PickerInjector INSTANCE = new PickerInjector();

    public static PickerInjector getInstance() {
        return INSTANCE;
    }

    public Object getPreferences(Context context) {
        return new PickerPreferences(context);
    }

    /** Whether the dock is locked, so that its items' gestures cannot be changed. */
    public static boolean isDockLocked(Context context) {
        return context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getBoolean("pref_lock_dock", false);
    }

    /** The icon shape chosen in the icon shape setting ("icon_shape"), the circle at first. */
    public static ShapeDescriptor getIconShape(Context context) {
        String name = context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getString("icon_shape", "circle");
        for (ShapeDescriptor shape : IconShapeManager.config.shapes) {
            if (shape.name.equals(name)) {
                return shape;
            }
        }
        return ShapeDescriptor.defaultShape;
    }

    /** Whether icons take the chosen shape ("use_icon_shape"). */
    public static boolean isIconShapeUsed(Context context) {
        return context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getBoolean("use_icon_shape", false);
    }
}
