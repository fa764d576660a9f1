/*
 * Stand-in for at.wirecube.additiveanimations.additive_animator.AdditiveAnimator of the
 * additive_animations library (1.x), which no package registry here serves. Written from the
 * app's callers only (customview.FabView): animate(View), x(float) and y(float), on top of
 * BaseAdditiveAnimator's setDuration/addListener/start, animating View.X and View.Y with
 * Android's ObjectAnimator.
 */
package at.wirecube.additiveanimations.additive_animator;

import android.view.View;

public class AdditiveAnimator extends BaseAdditiveAnimator<AdditiveAnimator> {

    protected AdditiveAnimator(View target) {
        super(target);
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    /**
     * Moves the view's left edge (View.X, translation included) to the given position.
     */
    public AdditiveAnimator x(float x) {
        return animateProperty(View.X, x);
    }

    /**
     * Moves the view's top edge (View.Y, translation included) to the given position.
     */
    public AdditiveAnimator y(float y) {
        return animateProperty(View.Y, y);
    }
}
