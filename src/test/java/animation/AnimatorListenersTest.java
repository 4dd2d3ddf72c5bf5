/*
 * Checks TabSelectListener and ViewAnimatorListener under Robolectric by calling their callbacks
 * by hand on a ValueAnimator that never runs, then reading the view state they leave behind. The
 * tab tests build a BottomTabView with matching icon and label lists. The other tests pair
 * ViewAnimatorListener kinds 0, 1, 2, 3 and 5 with the object each one acts on.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.parallax.compat.views.BottomTabView;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.FadeOverlay;
import panel.PanelController;

@RunWith(RobolectricTestRunner.class)
public class AnimatorListenersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Animator animator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Builds a tab bar with count icon and label pairs and the given label mode.
     */
    private BottomTabView tabs(int count, int labelMode) {
        BottomTabView view = new BottomTabView(context, null);
        view.labelMode = labelMode;
        for (int i = 0; i < count; i++) {
            view.iconViews.add(new ImageView(context));
            view.labelViews.add(new TextView(context));
        }
        return view;
    }

    @Test
    public void tabSelectionMovesToTheNewTab() {
        // Three tabs in label mode 2, moving the selection from tab 0 to tab 2.
        BottomTabView view = tabs(3, 2);
        view.iconViews.get(0).setSelected(true);
        TabSelectListener listener = new TabSelectListener(view, 2, 0);
        // Start alone swaps the selection and the label visibility; the scale checks wait for the
        // end.
        listener.onAnimationStart(animator);
        assertTrue(view.iconViews.get(2).isSelected());
        assertTrue(view.labelViews.get(2).isSelected());
        assertEquals(View.VISIBLE, view.labelViews.get(2).getVisibility());
        assertFalse(view.iconViews.get(0).isSelected());
        assertEquals(View.GONE, view.labelViews.get(0).getVisibility());
        listener.onAnimationEnd(animator);
        // The end grows the new icon to 1.2 and leaves the old one at 1.0.
        assertEquals(1.2f, view.iconViews.get(2).getScaleX(), 0f);
        assertEquals(1.0f, view.iconViews.get(0).getScaleY(), 0f);
    }

    @Test
    public void tabSelectionWithoutAPreviousTabLeavesLabelsInOtherModes() {
        BottomTabView view = tabs(2, 1);
        view.labelViews.get(1).setVisibility(View.INVISIBLE);
        // A previous index of -1 means no tab is deselected.
        TabSelectListener listener = new TabSelectListener(view, 1, -1);
        listener.onAnimationStart(animator);
        // Cancel instead of end still settles the scale.
        listener.onAnimationCancel(animator);
        assertTrue(view.iconViews.get(1).isSelected());
        // In label mode 1 the new tab's INVISIBLE label is left as it was.
        assertEquals(View.INVISIBLE, view.labelViews.get(1).getVisibility());
        assertEquals(1.2f, view.iconViews.get(1).getScaleY(), 0f);
        assertEquals(1.0f, view.iconViews.get(0).getScaleX(), 0f);
    }

    @Test
    public void eachKindSettlesItsTarget() {
        BottomTabView tabs = tabs(1, 0);
        tabs.currentAnimator = animator;
        // Kind 0 clears the tab bar's current animator when the animation ends.
        new ViewAnimatorListener(tabs, 0).onAnimationEnd(animator);
        assertNull(tabs.currentAnimator);

        View content = new View(context);
        new ViewAnimatorListener(new PanelController(content), 1).onAnimationEnd(animator);
        // Kind 1 hides the panel's content at the end.
        assertEquals(View.INVISIBLE, content.getVisibility());

        // get() without create(), so the field is set by hand on an activity that was never
        // created.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class).get();
        selector.previewContainer = new View(context);
        selector.previewContainer.setVisibility(View.GONE);
        // Kind 2 reveals the preview container at the start.
        new ViewAnimatorListener(selector, 2).onAnimationStart(animator);
        assertEquals(View.VISIBLE, selector.previewContainer.getVisibility());

        GuideSetDefaultView guide = new GuideSetDefaultView(context, null);
        guide.guideView = new View(context);
        new ViewAnimatorListener(guide, 3).onAnimationEnd(animator);
        // Kind 3 gives the guide view the done background; the drawable's shadow reports the
        // resource it was created from.
        assertEquals(R.drawable.guide_set_default_done, shadowOf(guide.guideView.getBackground()).getCreatedFromResId());

    }

    @Test
    public void fadeOverlayShowsOnAHardwareLayerWhileAnimating() {
        FadeOverlay overlay = new FadeOverlay(new View(context));
        overlay.view.setVisibility(View.GONE);
        ViewAnimatorListener listener = new ViewAnimatorListener(overlay, 5);
        listener.onAnimationStart(animator);
        // Kind 5 at the start flags the overlay as animating, shows it and switches it to a
        // hardware layer.
        assertTrue(overlay.isAnimating);
        assertEquals(View.VISIBLE, overlay.view.getVisibility());
        assertEquals(View.LAYER_TYPE_HARDWARE, overlay.view.getLayerType());
        // Cancel only clears the flag; the end then hides the view and returns it to a software
        // layer.
        listener.onAnimationCancel(animator);
        assertFalse(overlay.isAnimating);
        listener.onAnimationEnd(animator);
        assertEquals(View.GONE, overlay.view.getVisibility());
        assertEquals(View.LAYER_TYPE_SOFTWARE, overlay.view.getLayerType());
    }
}
