package data;

import android.content.Context;
import android.content.SharedPreferences;

import model.WidgetImageItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the favourite widget photos: the set of favourite items, which gives their count, and
 * each item's own mark.
 */
public final class WidgetImageFavorites {
    private static final String PREFS = "widget_image_favorites";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The favourites are read from the preferences when asked for, so there is nothing to load first. */
    public static void init() {
    }

    public static Set<String> favorites(Context context) {
        return new HashSet<>(prefs(context).getStringSet("favorites", new HashSet<>()));
    }

    public static void addFavorite(Context context, WidgetImageItem item) {
        Set<String> favorites = favorites(context);
        favorites.add(item.id);
        prefs(context).edit().putStringSet("favorites", favorites).apply();
    }

    public static void removeFavorite(Context context, WidgetImageItem item) {
        Set<String> favorites = favorites(context);
        favorites.remove(item.id);
        prefs(context).edit().putStringSet("favorites", favorites).apply();
    }

    public static boolean isFavorite(Context context, String id) {
        return prefs(context).getBoolean("favorite_" + id, false);
    }

    public static void setFavorite(Context context, String id, boolean favorite) {
        prefs(context).edit().putBoolean("favorite_" + id, favorite).apply();
    }
}
