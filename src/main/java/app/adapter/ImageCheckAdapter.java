/*
 * Supplies list rows that each show an option's icon and label beside a check box, and checks the
 * row whose value equals the name returned by WallpaperHelper.iconShapeName. Row views are reused
 * through a holder stored in each view's tag. The checked index is kept in selectedPosition across
 * getView calls.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;

import options.OptionItem;

public final class ImageCheckAdapter extends BaseAdapter {
    public final boolean darkText;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;
    /**
     * -1 means no row has matched yet; each matching row drawn overwrites it and nothing resets
     * it, so it keeps the last match seen.
     */
    public int selectedPosition = -1;

    public ImageCheckAdapter(Context context, ArrayList items, Boolean darkText) {
        this.darkText = darkText;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageCheckRow holder;
        // A null view means there is no recycled row, so one is inflated and its three child views
        // are cached in a holder, letting later calls skip findViewById.
        if (view == null) {
            view = inflater.inflate(2131558830, viewGroup, false);
            holder = new ImageCheckRow();
            holder.icon = view.findViewById(2131361957);
            holder.label = view.findViewById(2131361958);
            holder.check = view.findViewById(2131362184);
            view.setTag(holder);
        } else {
            holder = (ImageCheckRow) view.getTag();
        }
        // Every element must be an OptionItem because of this cast; getItem returns elements
        // uncast.
        OptionItem item = (OptionItem) items.get(i);
        holder.icon.setImageDrawable(item.icon);
        holder.label.setText(item.label);
        // darkText gives white labels.
        holder.label.setTextColor(darkText ? Color.WHITE : Color.BLACK);
        // The row whose value matches the current setting becomes the selected one.
        if (item.value.equals(WallpaperHelper.iconShapeName(context))) {
            selectedPosition = i;
        }
        // Both branches set the check because a recycled row may still show the previous row's
        // check state.
        if (selectedPosition == i) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
        return view;
    }
}
