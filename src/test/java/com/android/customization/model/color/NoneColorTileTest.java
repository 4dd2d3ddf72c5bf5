/*
 * Starts CustomThemeActivity and switches its colour step's controller to merged pages. It then
 * drives the pager's inner RecyclerView and the first page's grid through measure and layout so
 * the tiles exist. Finally it reads the first tile's title, its shape icon and whether it is
 * selected.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.picker.theme.CustomThemeActivity;
import com.android.customization.picker.theme.CustomThemeComponentFragment;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The colour section's "None" tile leads the one merged page and is chosen while themed icons are off. */
@RunWith(RobolectricTestRunner.class)
public class NoneColorTileTest {

    @Test
    public void noneLeadsTheMergedPageWithTheShapeIcon() {
        // The helper is one per process; a new test's application needs a new one.
        com.android.wallpaper.module.SlidingActivityHelper.instance = null;
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        CustomThemeComponentFragment step = (CustomThemeComponentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step);
        // ViewPager2 keeps its pages in a RecyclerView held as its first child; the test reaches
        // it here to find page 0's view holder.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.color_pages)).getChildAt(0);
        step.componentController.mergedPages = true;
        // The adapter is told its data changed, and the main looper is idled so the rebind runs
        // before layout.
        pages.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        // A RecyclerView only creates child views during layout, so the pager and then the grid
        // are measured and laid out before their holders and views are looked up.
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        RecyclerView grid = ((ColorPageViewHolder) pages.findViewHolderForAdapterPosition(0)).recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        View none = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("None", ((TextView) none.findViewById(R.id.color_option_title)).getText().toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.color_option_preview_icon_shape).getVisibility());
        assertTrue(none.isSelected());
    }
}
