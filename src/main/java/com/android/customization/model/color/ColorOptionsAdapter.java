/*
 * Feeds a pager whose items are whole option pages, each bound by the controller's bindPage into
 * the page holder's inner RecyclerView. The controller's mergedPages and singlePage flags decide
 * how many pages exist. The adapter's expanded and selectedPosition fields decide which option
 * list a page shows and which entry it marks. Every page uses the same row layout.
 */
package com.android.customization.model.color;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.R;

import java.util.ArrayList;

public final class ColorOptionsAdapter extends RecyclerView.Adapter {
    public final ColorSectionController owner;
    /**
     * In the controller's single-page mode, true makes the lone page show the second-page options
     * instead of the first.
     */
    public boolean expanded = false;
    public final int itemCount = 2;
    public int selectedPosition = 0;

    public ColorOptionsAdapter(ColorSectionController controller) {
        this.owner = controller;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorSectionController target;
        RecyclerView recyclerView;
        int selected;
        ColorPageViewHolder pageHolder = (ColorPageViewHolder) viewHolder;
        ColorSectionController controller = this.owner;
        // Merged mode overrides the other flags, matching getItemCount, which then reports one
        // page.
        if (controller.mergedPages) {
            // All options are shown on a single page: the leading options first, then the first page's.
            ArrayList mergedOptions = new ArrayList(controller.leadingOptions);
            mergedOptions.addAll(controller.firstPageOptions);
            ColorSectionController.bindPage(controller, pageHolder.recyclerView, this.selectedPosition, position, mergedOptions, pageHolder.indicator);
            return;
        }
        if (controller.singlePage && this.expanded) {
            recyclerView = pageHolder.recyclerView;
            selected = this.selectedPosition;
            target = controller;
        } else if (position == 0) {
            ColorSectionController.bindPage(controller, pageHolder.recyclerView, this.selectedPosition, position, controller.firstPageOptions, pageHolder.indicator);
            return;
        } else {
            // Positions beyond 1 bind nothing; getItemCount never exceeds 2.
            if (position != 1) {
                return;
            }
            target = controller;
            recyclerView = pageHolder.recyclerView;
            selected = this.selectedPosition;
        }
        ColorSectionController.bindPage(target, recyclerView, selected, position, target.secondPageOptions, pageHolder.indicator);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource from getItemViewType, handed to the inflation helper
        // together with the parent.
        return new ColorPageViewHolder(this, androidx.core.graphics.ViewAndTextHelpers.inflate(parent, viewType, parent, false));
    }

    @Override
    public final int getItemCount() {
        ColorSectionController controller = this.owner;
        return (controller.mergedPages || controller.singlePage) ? 1 : 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return R.layout.theme_card_row;
    }
}
