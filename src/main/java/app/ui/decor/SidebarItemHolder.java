package app.ui.decor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the sidebar editor. */
public final class SidebarItemHolder extends RecyclerView.ViewHolder {
    public SidebarItemHolder(View itemView) {
        super(itemView);
    }
}
