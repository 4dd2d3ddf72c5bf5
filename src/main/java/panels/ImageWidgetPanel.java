/*
 * Builds, in its constructor, a vertical list with one row for each compose-widget photo found by
 * name prefix in the app's files folder. Each row holds a square thumbnail, a heart and a count.
 * The heart's image comes from the saved favourite flag, and the count comes from the favourites
 * set. A WidgetClickListener on the heart gets the panel, the item and both views. Thumbnails are
 * requested through ImageRequestManager at the thumbnail size.
 */
package panels;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;

import app.compose.widget.WidgetClickListener;
import data.WidgetImageFavorites;
import imageloader.ImageRequestManager;
import model.WidgetImageItem;

import java.io.File;
import java.util.Set;

/**
 * The photos of the compose widgets, one a row, each with a heart that makes it a favourite and
 * its count of favourites (WidgetClickListener kind 1).
 */
public class ImageWidgetPanel extends LinearLayout {

    public ImageWidgetPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 64dp in pixels, e.g. a density of 2.75 gives 176.
        int side = Math.round(64 * getResources().getDisplayMetrics().density);
        Set<String> favorites = WidgetImageFavorites.favorites(context);
        File[] photos = context.getFilesDir().listFiles((dir, name) -> name.startsWith(ComposeWidgetView.PHOTO_PREFIX));
        for (File photo : photos) {
            WidgetImageItem item = new WidgetImageItem(photo.getName());
            item.favorite = WidgetImageFavorites.isFavorite(context, item.id);
            // The count is only 1 or 0, by whether the file name is in the favourites set.
            item.count = favorites.contains(item.id) ? 1 : 0;
            LinearLayout row = new LinearLayout(context);
            ImageView image = new ImageView(context);
            ImageView heart = new ImageView(context);
            TextView count = new TextView(context);
            heart.setImageResource(item.favorite ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite);
            count.setText("" + item.count);
            heart.setOnClickListener(new WidgetClickListener(this, item, heart, count));
            // Only the thumbnail gets a fixed size; the heart and count are added with default
            // layout parameters.
            row.addView(image, side, side);
            row.addView(heart);
            row.addView(count);
            addView(row);
            ImageRequestManager.load(context, Uri.fromFile(photo), new Point(side, side), image::setImageBitmap);
        }
    }
}
