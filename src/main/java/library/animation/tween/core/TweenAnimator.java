/*
 * Drives every added Tween with one ValueAnimator running from 0 to 1. On the start callback or
 * the first frame, prepare asks each target's TargetState to initialise its tweens. Each frame
 * then computes every tween's change since the previous frame, adds it to the tween's TweenState
 * and passes the batch to AnimationHandler.applyUpdates. When the animation ends, each target's
 * TargetState is told so it can release the animator. Tweens must be added before the animation
 * starts, since prepare runs only once.
 */
package library.animation.tween.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set of {@link Tween}s driven together by a single ValueAnimator.
 */
class TweenAnimator {
    /**
     * Groups entries by target object. Entry equality follows Tween equality (same property name
     * and same target), so a second tween for the same property keeps the first in this set, while
     * the list below holds both and updates both.
     */
    private Map<Object, Set<TweenEntry>> targetEntries = new HashMap<>();
    private List<TweenEntry> entries = new ArrayList<>();
    private ValueAnimator animator = null;
    private boolean started = false;
    private AnimationHandler handler;

    TweenAnimator(AnimationHandler handler) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        this.handler = handler;
        // Reused for every frame and cleared right after applyUpdates, so the handler must not
        // keep the list.
        final List<TweenState> updates = new ArrayList<>();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // prepare is guarded by started, so whichever of this and onAnimationStart runs
                // first does the setup, and the other is a no-op.
                if (!started) {
                    prepare();
                }

                for (TweenEntry te : entries) {
                    TweenState ts = te.tween.getState();
                    // Example: a linear tween from 0 to 100 at fractions 0.25 then 0.6 adds 25 and
                    // then 35 to its state value.
                    ts.add(updateTween(te, valueAnimator.getAnimatedFraction()));
                    updates.add(ts);
                }
                TweenAnimator.this.handler.applyUpdates(updates);
                updates.clear();
            }
        });


        animator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel and never reset. ValueAnimator still calls onAnimationEnd after a
            // cancel, and this flag is passed on so TargetState can tell the two cases apart.
            boolean canceled = false;
            @Override
            public void onAnimationStart(Animator animation) {
                prepare();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Object target : targetEntries.keySet()) {
                    TargetState state = TargetState.forTarget(target);
                    state.onAnimatorEnd(TweenAnimator.this, canceled);
                }
            }
        });

    }

    private void addTargetEntry(TweenEntry entry) {
        Set<TweenEntry> target = targetEntries.get(entry.tween.getTarget());
        if (target == null) {
            target = new HashSet<>(1);
            targetEntries.put(entry.tween.getTarget(), target);
        }
        target.add(entry);
    }

    /**
     * Unknown targets get a new empty set that is not stored, so callers can iterate without a
     * null check.
     */
    private Collection<TweenEntry> getEntries(Object target) {
        Collection<TweenEntry> entries = targetEntries.get(target);
        if (entries == null) {
            entries = new HashSet<>();
        }
        return entries;
    }

    void addTween(Tween tween) {
        TweenEntry entry = new TweenEntry(tween);
        entries.add(entry);
        addTargetEntry(entry);
    }


    /**
     * Prepares the start value (ie init)
     */
    private void prepare() {
        if (!started) {
            for (Object target : targetEntries.keySet()) {
                TargetState state = TargetState.forTarget(target);
                state.onAnimatorStart(TweenAnimator.this);
                for (TweenEntry entry : getEntries(target)) {
                    state.initTween(entry.tween);
                    // Seeds the per-entry last value with the start value chosen by initTween, so
                    // the first frame's delta is measured from the real start.
                    entry.startValue = entry.tween.getStartValue();
                }
            }
            started = true;
        }
    }

    Collection<Tween> getTweens(){
        Set<Tween> tweens = new HashSet<>(entries.size());
        for(TweenEntry e : entries){
            tweens.add(e.tween);
        }
        return tweens;
    }

    @SuppressWarnings("unchecked")
    Collection<Tween> getTweens(Object target){
        Collection<TweenEntry> entries = getEntries(target);
        List<Tween> tweens = new ArrayList<>(entries.size());
        for(TweenEntry e : entries){
            tweens.add(e.tween);
        }
        return tweens;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            TweenAnimator tg = (TweenAnimator) obj;
            // Two animators are equal when they wrap the same ValueAnimator, which matches
            // hashCode below.
            return tg.animator == animator;
        }
    }

    @Override
    public int hashCode() {
        return animator.hashCode();
    }

    ValueAnimator getAnimator() {
        return animator;
    }

    /**
     * Update the tween based on a proportion (0-1f) and return the delta since last call
     * @param entry Entry to update
     * @param proportion Amount to update
     * @return Delta since last call to this function
     */
    final float updateTween(TweenEntry entry, float proportion) {
        // entry.startValue holds the last evaluated value, not the tween's start. It is advanced
        // on each call, so the return value is a per-frame delta.
        float start = entry.startValue;
        float value = entry.tween.evaluate(proportion);
        entry.startValue = value;
        return value - start;
    }

    private class TweenEntry<T> {
        private final Tween<T> tween;
        private float startValue;

        TweenEntry(Tween<T> tw) {
            tween = tw;
            startValue = 0f;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else {
                TweenEntry e = (TweenEntry) obj;
                return tween.equals(e.tween);
            }
        }

        @Override
        public int hashCode() {
            return tween.hashCode();
        }
    }
}
