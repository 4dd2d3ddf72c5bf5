/*
 * Divider decoration for a vertical list that reads the theme's listDivider drawable and reserves
 * space below each item except the last, so no gap follows the final row. The drawable is also
 * kept in a local field, and setDrawable updates both that field and the parent, so the offsets
 * match the drawable the parent draws.
 */
package app.ui.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;


public final class DividerDecoration extends DividerItemDecoration {

    public final int orientation;
    public Drawable divider;

    public DividerDecoration(Context context) {
        // The orientation matches the orientation field set below.
        super(context, VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = VERTICAL;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // A null divider, from a theme without listDivider or from a null passed to setDrawable,
        // leaves every offset at zero.
        Drawable drawable = this.divider;
        if (drawable != null) {
            int orientation = this.orientation;
            // Example: with 5 items lastIndex is 4, so positions 0 to 3 get a bottom offset equal
            // to the divider's intrinsic height and position 4 gets none. A view with no adapter
            // position (-1) also gets the offset.
            int lastIndex = state.getItemCount() - 1;
            int childPosition = recyclerView.getChildAdapterPosition(view);
            if (orientation == VERTICAL) {
                if (childPosition < lastIndex) {
                    rect.set(0, 0, 0, drawable.getIntrinsicHeight());
                    return;
                }
            } else if (childPosition < lastIndex) {
                rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
                return;
            }
        }
        rect.set(0, 0, 0, 0);
    }

    @Override // androidx.recyclerview.widget.DividerItemDecoration
    public final void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        this.divider = drawable;
    }
}
