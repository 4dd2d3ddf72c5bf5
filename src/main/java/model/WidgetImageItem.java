package model;

/**
 * A photo in the panel of widget photos: its name, whether it is a favourite, and its favourites.
 */
public class WidgetImageItem {
    public final String id;
    public boolean favorite;
    public int count;

    public WidgetImageItem(String id) {
        this.id = id;
    }
}
