package library.animation.tween.core;

import android.util.Property;
import android.view.View;

import java.util.List;

/**
 * Builds the tweens of one animation for a target view and runs them together: each property goes
 * from its current value (or the end value of a tween still running on it) to the value given.
 * @param <T> The concrete animator, returned by the builder methods
 */
public abstract class BaseAnimator<T extends BaseAnimator<T>> implements AnimationHandler {
    private final TweenAnimator animator = new TweenAnimator(this);
    private View target;

    protected BaseAnimator() {
    }

    /**
     * A new animator of the same kind, with no target set.
     */
    protected abstract T newInstance();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTarget(View target) {
        this.target = target;
        return self();
    }

    /**
     * Animates a property of the target, for example View.TRANSLATION_X or View.ALPHA, to endValue.
     */
    @SuppressWarnings("unchecked")
    public T property(Property<View, Float> property, float endValue) {
        TargetState.forTarget(target).addTween(animator, new Tween<>(target, property, property.get(target), endValue));
        return self();
    }

    public T setDuration(long durationMillis) {
        animator.getAnimator().setDuration(durationMillis);
        return self();
    }

    public void start() {
        animator.getAnimator().start();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyUpdates(List<TweenState> updates) {
        for (TweenState state : updates) {
            state.tween.getProperty().set(state.tween.getTarget(), state.value);
        }
    }
}
