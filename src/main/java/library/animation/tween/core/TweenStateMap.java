package library.animation.tween.core;

import java.util.HashMap;

/**
 * A map holding the state information of tweens (current and starting values)
 */
class TweenStateMap {

    /**
     * Keyed by Tween equality (property name and target identity), so tweens of the same property
     * on the same target share one state.
     */
    private HashMap<Tween, TweenState> states = new HashMap<>();

    /**
     * Get (and/or add) a state for a given tween
     */
    @SuppressWarnings("unchecked")
    public TweenState getState(Tween t) {
        // Creates and stores a state on the first request, so this never returns null.
        TweenState s = states.get(t);
        if (s != null) {
            return s;
        } else {
            TweenState state = new TweenState(t);
            states.put(t, state);
            return state;
        }
    }
}
