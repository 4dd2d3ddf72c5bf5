package categories;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import receivers.TaggedReceiver;

/** A category of wallpapers, which it hands to a receiver. */
public class WallpaperCategory extends Category {
    public String title;
    public final List wallpapers = new ArrayList();

    public void fetchWallpapers(Context context, TaggedReceiver receiver, boolean forceReload) {
        receiver.onWallpapersReceived(new ArrayList(wallpapers));
    }
}
