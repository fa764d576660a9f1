package com.calrilin.tween;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import library.animation.tween.core.ViewAnimator;

/**
 * The tween library moves a view's properties to the values asked for, and a second animation of
 * a property started while the first runs takes over from where the first was heading.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorTest {

    @Test
    public void aViewEndsAtItsTargetValues() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setAlpha(1f);

        ViewAnimator.of(view).property(View.TRANSLATION_X, 100f).property(View.ALPHA, 0.25f).setDuration(300).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        ViewAnimator.of(view).property(View.TRANSLATION_X, 40f).setDuration(300).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(40f, view.getTranslationX(), 0.01f);
        assertEquals(0.25f, view.getAlpha(), 0.01f);
    }
}
