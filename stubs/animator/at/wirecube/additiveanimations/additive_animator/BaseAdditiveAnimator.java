/*
 * Stand-in for at.wirecube.additiveanimations.additive_animator.BaseAdditiveAnimator of the
 * additive_animations library (1.x), which no package registry here serves. Written from the
 * app's callers only (customview.FabView): it keeps just setDuration(long),
 * addListener(Animator.AnimatorListener) and start(), and does the work with Android's own
 * animator API (an AnimatorSet of ObjectAnimators). Animations are not additive: each start()
 * animates the queued properties from their current values to the given targets.
 */
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdditiveAnimator<T extends BaseAdditiveAnimator> {

    protected final View target;
    private long duration = 300;
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();

    protected BaseAdditiveAnimator(View target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /**
     * Queues an animation of the property to the given value; start() runs all queued ones.
     */
    protected T animateProperty(Property<View, Float> property, float value) {
        animators.add(ObjectAnimator.ofFloat(target, property, value));
        return self();
    }

    public T setDuration(long duration) {
        this.duration = duration;
        return self();
    }

    public T addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
        return self();
    }

    /**
     * Runs every queued property animation together for the set duration. The listeners get the
     * callbacks of the whole set.
     */
    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new ArrayList<>(animators));
        set.setDuration(duration);
        for (Animator.AnimatorListener listener : listeners) {
            set.addListener(listener);
        }
        animators.clear();
        set.start();
    }
}
