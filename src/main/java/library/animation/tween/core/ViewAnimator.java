package library.animation.tween.core;

import android.view.View;

/**
 * A specialisation of {@link BaseAnimator} for views.
 */
public final class ViewAnimator extends BaseAnimator<ViewAnimator> {


    /**
     * Binds the animator to one view at construction.
     */
    protected ViewAnimator(View target) {
        super();
        setTarget(target);
    }

    /**
     * Create a new animation for the target specified.
     * @return Animation builder
     */
    public static ViewAnimator of(View target) {
        return new ViewAnimator(target);
    }

    public ViewAnimator() {
        super();
    }

    /**
     * Returns an instance with no target set.
     */
    @Override
    protected ViewAnimator newInstance() {
        return new ViewAnimator();
    }

}
