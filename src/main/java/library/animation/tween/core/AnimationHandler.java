package library.animation.tween.core;

import java.util.List;

/**
 * Receives the tween states a {@link TweenAnimator} has advanced on each frame and applies them
 * to their targets.
 */
interface AnimationHandler {
    void applyUpdates(List<TweenState> updates);
}
