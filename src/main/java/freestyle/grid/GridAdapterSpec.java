package freestyle.grid;

import android.view.View;
import android.widget.ImageView;

import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.List;

/**
 * What a free-style widget asks of its grid: the cells' views and places, and how icons look.
 */
public interface GridAdapterSpec {
    void setItems(List<FreeStyleAppInfo> items);

    int getSpacing();

    /** The icons' side in dp. */
    int getIconSize();

    int getMinPosition();

    /** Back to the desktop's cells (mode 1). */
    void reset();

    void setShowLabels(boolean showLabels);

    void setItemCount(int itemCount);

    /** The cell's view: an app, a placeholder, or null for an app that is not installed. */
    View getItem(int pos);

    int getItemCount();

    /** The cell's centre, from the grid's centre, in pixels. */
    GridPosition getPosition(int pos);

    void applyIconStyle(ImageView icon);
}
