/*
 * One animator listener class serves several unrelated targets: kind chooses which cast runs and
 * which fields are updated, so target must be the class that kind expects or the cast throws
 * ClassCastException. Kinds 0 and 4 set the target's currentAnimator to null on end or cancel, so
 * the target no longer holds a finished animator. Kind 5 keeps a FadeOverlay's isAnimating flag
 * and view state in step with the animation. Kinds 1 and 3 act only on end and kind 2 only on
 * start. Every other combination falls through to the adapter's empty default.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.wallpaper.model.WallpaperSectionController;
import com.gallery.imageselector.ImageSelectorActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.parallax.compat.views.BottomTabView;

import panel.PanelController;

import overlay.FadeOverlay;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Read by every callback to choose a branch; values with no case only reach the superclass
     * methods, which do nothing.
     */
    public final int kind;
    public final Object target;

    public ViewAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ((BottomTabView) this.target).currentAnimator = null;
                return;
            case 4:
                super.onAnimationCancel(animator);
                ((WallpaperSectionController) this.target).currentAnimator = null;
                return;
            case 5:
                ((FadeOverlay) this.target).isAnimating = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((BottomTabView) this.target).currentAnimator = null;
                return;
            case 1:
                ((PanelController) this.target).views.contentView.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((GuideSetDefaultView) this.target).guideView.setBackgroundResource(2131231552);
                return;
            case 4:
                super.onAnimationEnd(animator);
                ((WallpaperSectionController) this.target).currentAnimator = null;
                return;
            case 5:
                ((FadeOverlay) this.target).isAnimating = false;
                ((FadeOverlay) this.target).view.setVisibility(View.GONE);
                ((FadeOverlay) this.target).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 2:
                super.onAnimationStart(animator);
                ((ImageSelectorActivity) this.target).previewContainer.setVisibility(View.VISIBLE);
                return;
            // The overlay uses a hardware layer only while it is animating; onAnimationEnd hides
            // the view and switches it back to a software layer.
            case 5:
                ((FadeOverlay) this.target).isAnimating = true;
                ((FadeOverlay) this.target).view.setVisibility(View.VISIBLE);
                ((FadeOverlay) this.target).view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
