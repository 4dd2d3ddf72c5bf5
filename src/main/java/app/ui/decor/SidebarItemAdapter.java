package app.ui.decor;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import java.util.List;

/** Rows of sidebar entry names on the sidebar editor. */
public final class SidebarItemAdapter extends RecyclerView.Adapter<SidebarItemHolder> {
    public final SidebarEditActivity activity;
    private final List<String> items;

    public SidebarItemAdapter(SidebarEditActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public SidebarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(48, 32, 48, 32);
        return new SidebarItemHolder(row);
    }

    @Override
    public void onBindViewHolder(SidebarItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
