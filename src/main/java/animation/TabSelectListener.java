/*
 * Animator listener that moves the selected state from one tab of a BottomTabView to another. On
 * start it marks the new tab's icon and label selected and clears the previous tab's. In labelMode
 * 2 it also shows only the selected tab's label. On end or cancel it sets the final icon scale:
 * 1.2 for the new tab and 1.0 for the previous one.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.parallax.compat.views.BottomTabView;

public final class TabSelectListener extends AnimatorListenerAdapter {
    public final BottomTabView tabView;
    /**
     * A negative value means no tab was selected before, and every use of it is guarded by a check
     * for zero or more.
     */
    public final int previousIndex;
    public final int index;

    public TabSelectListener(BottomTabView bottomTabView, int index, int previousIndex) {
        this.tabView = bottomTabView;
        this.index = index;
        this.previousIndex = previousIndex;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        tabView.iconViews.get(index).setSelected(true);
        tabView.labelViews.get(index).setSelected(true);
        // In label mode 2 only the selected tab's label stays visible: it is shown here and the
        // previous tab's label is hidden below.
        if (tabView.labelMode == 2) {
            tabView.labelViews.get(index).setVisibility(View.VISIBLE);
        }
        if (previousIndex >= 0) {
            tabView.iconViews.get(previousIndex).setSelected(false);
            tabView.labelViews.get(previousIndex).setSelected(false);
            if (tabView.labelMode == 2) {
                tabView.labelViews.get(previousIndex).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        tabView.iconViews.get(index).setSelected(true);
        // The scale is set directly to its end value instead of being read from the animator, so
        // the result does not depend on how far the animation ran.
        tabView.iconViews.get(index).setScaleX(1.2f);
        tabView.iconViews.get(index).setScaleY(1.2f);
        if (previousIndex >= 0) {
            tabView.iconViews.get(previousIndex).setSelected(false);
            tabView.iconViews.get(previousIndex).setScaleX(1.0f);
            tabView.iconViews.get(previousIndex).setScaleY(1.0f);
        }
    }

    /**
     * Cancel applies the same end state as onAnimationEnd, so an interrupted switch still leaves
     * the new icon enlarged and the old one at normal size.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        tabView.iconViews.get(index).setSelected(true);
        tabView.iconViews.get(index).setScaleX(1.2f);
        tabView.iconViews.get(index).setScaleY(1.2f);
        if (previousIndex >= 0) {
            tabView.iconViews.get(previousIndex).setSelected(false);
            tabView.iconViews.get(previousIndex).setScaleX(1.0f);
            tabView.iconViews.get(previousIndex).setScaleY(1.0f);
        }
    }
}
