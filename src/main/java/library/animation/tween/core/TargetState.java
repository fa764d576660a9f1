package library.animation.tween.core;

import android.util.Property;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds state related to a target (ie View) when multiple animations are being run on the same target
 */
class TargetState<T> {

    /**
     * One state per target object, held in a static map until the target's last non-cancelled
     * animator ends.
     */
    private static final Map<Object, TargetState> targets = new HashMap<>();
    /**
     * Maintain various states of the target
     */
    private final TweenStateMap states = new TweenStateMap();
    /**
     * The "target" being animated (eg View, some other object)
     */
    private final T target;
    /**
     * Set if a hardware layer is used for the target
     */
    private boolean hardwareLayer = false;
    /**
     * The set of animators that are animating this target
     */
    final Set<TweenAnimator> animators = new HashSet<>();
    /**
     * A map of the various tween families that are animating this target
     */
    private final Map<String, PropertyState> propertyStates = new HashMap<>();

    /**
     * Returns null for a null target; otherwise creates the state on first use.
     */
    static final TargetState forTarget(Object target) {
        if (target == null) {
            return null;
        }
        TargetState ts = targets.get(target);
        if (ts == null) {
            ts = new TargetState(target);
            targets.put(target, ts);
        }
        return ts;
    }

    private TargetState(T target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    private Float getInitialValue(Tween tween) {
        if (tween.getProperty() != null) {
            return getValue(tween.getProperty());
        }
        return null;
    }

    private PropertyState getPropertyState(String propertyName, boolean create) {
        PropertyState ps = propertyStates.get(propertyName);
        if (ps == null && create) {
            ps = new PropertyState();
            propertyStates.put(propertyName, ps);
        }
        return ps;
    }

    /**
     * Records the animator for this target and registers the tween with it. initialEndValue is
     * overwritten by each added tween of the same property.
     */
    void addTween(TweenAnimator animator, Tween tween) {
        animators.add(animator);
        animator.addTween(tween);
        PropertyState propertyState = getPropertyState(tween.getPropertyName(), true);
        propertyState.initialEndValue = tween.getEndValue();
    }

    @SuppressWarnings("unchecked")
	Float getValue(Property<T, Float> property) {
        Float lastEndValue = getLastEndValue(property.getName());
        // An end value recorded by initTween takes precedence over reading the property from the
        // target.
        return lastEndValue == null ? property.get(target) : lastEndValue;
    }

    Float getLastEndValue(String propertyName) {
        PropertyState propertyState = getPropertyState(propertyName, false);
        if (propertyState == null) {
            return null;
        }
        return propertyState.lastEndValue;
    }

    /**
     * Remove the given animator and clean up if no animators remain
     * @param animator Animator doing the animating
     * @param cancelled Was the animation end due to the animation being cancelled?
     */
    void onAnimatorEnd(TweenAnimator animator, boolean cancelled) {
        // Cancelled animators stay registered, so the target state is not removed and the layer
        // type is not reset.
        if (cancelled) {
            return;
        }
        animators.remove(animator);
        if (animators.isEmpty()) { // All done
            // Drops the static reference to the target; a later forTarget call builds a fresh
            // state.
            targets.remove(target);
            if (hardwareLayer && target instanceof View) {
                ((View) target).setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        for (Tween t : animator.getTweens(target)) {
            PropertyState p = getPropertyState(t.getPropertyName(), false);
            // Clamped at zero, so extra ends cannot make the count negative.
            p.activeCount = Math.max(p.activeCount - 1, 0);
        }
    }

    /**
     * Set up a hardware layer for this view
     * @param animator Animator triggering the start
     */
    void onAnimatorStart(TweenAnimator animator) {
        // Switches to a hardware layer only when requested and not already set.
        if (hardwareLayer && target instanceof View && ((View) target).getLayerType() != View.LAYER_TYPE_HARDWARE) {
            ((View) target).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Initialize a given tween with the state-specific start value (different from the initial property value)
     * @param tween Tween to initialize
     */
    @SuppressWarnings("unchecked")
    void initTween(Tween tween) {
        TweenState state = states.getState(tween);
        PropertyState propertyState = getPropertyState(tween.getPropertyName(), true);
        // While another tween of the same property is active and has an end value, this tween
        // starts from that end value; otherwise it reads the current property value. Example:
        // tween A to 100 is running, so tween B on that property starts at 100.
        if (getLastEndValue(tween.getPropertyName()) != null && propertyState.activeCount != 0) {
            tween.setStartValue(getLastEndValue(tween.getPropertyName()));
        } else {
            Float v = getInitialValue(tween);
            if (v != null) {
                tween.setStartValue(v);
            }
            // Only the non-chained path resets the accumulated value; a chained tween keeps adding
            // to it.
            state.value = tween.getStartValue();
        }
        tween.setState(state);
        propertyState.activeCount++;
        // Recorded so the next tween on this property can chain from this end value.
        propertyState.lastEndValue = tween.getEndValue();
    }

    void setHardwareLayer(boolean hardwareLayer) {
        this.hardwareLayer = hardwareLayer;
    }

    /**
     * Holds state information for each family (property) of tweens
     */
    private class PropertyState {
        /**
         * Number of tweens currently running on this property.
         */
        int activeCount = 0;
        Float initialEndValue, lastEndValue = null;
    }

}
