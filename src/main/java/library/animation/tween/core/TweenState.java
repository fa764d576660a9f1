package library.animation.tween.core;

/**
 * This class holds the state information for a given tween
 */
class TweenState<T> {
    /**
     * Running total that add accumulates from per-frame deltas, not an absolute value that is set.
     */
    float value;
    final Tween<T> tween;

    TweenState(Tween<T> tween) {
        this.tween = tween;
    }

    void add(float value) {
        this.value += value;
    }
}
