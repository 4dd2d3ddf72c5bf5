/*
 * Stores three things in the "theme_like" preferences: a string set "liked" of theme names, plus a
 * boolean "liked_<name>" and an int "count_<name>" per theme. For theme "Ocean" these keys are
 * "liked_Ocean" and "count_Ocean", and an unsaved theme reads as false and 0. The set and the
 * per-name booleans are separate, so addLikedTheme and setThemeLiked do not update each other.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.theme.store.ThemeBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The themes that the user likes and their like counts, kept in the preferences "theme_like".
 */
public class ThemeLikeUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE);
    }

    /** The names of the liked themes. */
    public static Set<String> getLikedThemes(Context context) {
        // The stored set is copied because a set returned by getStringSet must not be changed, so
        // callers may edit the copy freely.
        return new HashSet<>(prefs(context).getStringSet("liked", new HashSet<>()));
    }

    public static void addLikedTheme(Context context, ThemeBean bean) {
        // Reads, changes and writes back the set; adding a name that is already present leaves the
        // set unchanged.
        Set<String> liked = getLikedThemes(context);
        liked.add(bean.name);
        prefs(context).edit().putStringSet("liked", liked).apply();
    }

    public static void removeLikedTheme(Context context, ThemeBean bean) {
        Set<String> liked = getLikedThemes(context);
        liked.remove(bean.name);
        prefs(context).edit().putStringSet("liked", liked).apply();
    }

    public static void setThemeLiked(Context context, String name, boolean liked) {
        prefs(context).edit().putBoolean("liked_" + name, liked).apply();
    }

    public static boolean isThemeLiked(Context context, String name) {
        return prefs(context).getBoolean("liked_" + name, false);
    }

    public static void saveLikeCount(Context context, int count, String name) {
        prefs(context).edit().putInt("count_" + name, count).apply();
    }

    public static int getLikeCount(Context context, String name) {
        return prefs(context).getInt("count_" + name, 0);
    }
}
