package app.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ImageCheckAdapter row, kept in the row's tag.
 */
public final class ImageCheckRow {
    public ImageView icon;
    public TextView label;
    public CheckBox check;
}
