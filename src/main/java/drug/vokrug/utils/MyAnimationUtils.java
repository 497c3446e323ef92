/*
 * Helpers for view animation: wrappers that attach and detach view tree listeners, a one-shot
 * pre-draw hook, a scale bounce, and an alpha fade that ends by setting the requested visibility.
 * The listener wrappers do nothing when the view or its observer is null, and executeBeforeDraw
 * builds on them to run an action once before the next frame.
 */
package drug.vokrug.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyAnimationUtils {

    /**
     * Does nothing if either the view or its tree observer is null, so callers need no checks.
     */
    public static void addOnPreDrawListener(@Nullable View view, @NotNull ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        if (view == null)
            return;

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null)
            return;

        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
    }

    public static void removeOnPreDrawListener(@Nullable View view, @NotNull ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        if (view == null)
            return;

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null)
            return;

        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
    }

    public static void executeBeforeDraw(@Nullable final View target, final Runnable anim) {
        // The listener removes itself after the first call, so anim runs once; returning true lets
        // that frame draw as normal.
        addOnPreDrawListener(target, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                anim.run();
                removeOnPreDrawListener(target, this);
                return true;
            }


        });
    }

    public static void addOnGlobalLayoutListener(@Nullable View view, @NotNull ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (view == null)
            return;

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null)
            return;

        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static void removeOnGlobalLayoutListener(@Nullable View view, @NotNull ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (view == null)
            return;

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null)
            return;

        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Scales the view up to 1.3 and lets it bounce back to 1.0. For duration 600, the rise takes
     * 200 ms and the fall 500 ms, so the whole effect runs 700 ms, longer than duration.
     */
    public static void bounce(final View view, float startValue, long duration) {
        // The same update listener feeds the values of both animators into scaleView.
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MyAnimationUtils.scaleView((Float) animation.getAnimatedValue(), view);
            }
        };

        ValueAnimator setValues = new ValueAnimator();
        // Integer division: duration 100 gives 33 ms here and 83 ms for the second phase.
        setValues.setDuration(duration / 3);
        setValues.setInterpolator(new AccelerateInterpolator());
        setValues.setFloatValues(startValue, 1.3f);
        setValues.addUpdateListener(updateListener);

        ValueAnimator setValuesBack = new ValueAnimator();
        setValuesBack.setInterpolator(new BounceInterpolator());
        setValuesBack.setDuration(5 * duration / 6);
        setValuesBack.setFloatValues(1.3f, 1.0f);
        setValuesBack.addUpdateListener(updateListener);

        final AnimatorSet set = new AnimatorSet();
        // Sequential play starts the bounce only after the rise reaches 1.3.
        set.playSequentially(setValues, setValuesBack);
        set.start();
    }

    /**
     * A null view is skipped.
     */
    private static void scaleView(final float scale, View view) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public static void animateViewVisibility(final View view,
                                             final int visibility) {
        animateViewVisibility(view, visibility, 1.f);
    }

    /**
     * Fades between alpha and 0. Showing runs from 0 up to alpha; hiding runs from alpha down to 0
     * and then applies the target visibility, such as GONE.
     */
    public static void animateViewVisibility(final View view,
                                             final int visibility, float alpha) {

        final MyAnimatorListenerAdapter listenerAdapter = new MyAnimatorListenerAdapter(view, visibility);
        float from = visibility == View.VISIBLE ? 0.f : alpha;
        float to = visibility == View.VISIBLE ? alpha : 0.f;
        // The view is made visible first so the fade itself can be seen; the requested visibility
        // is set only when the animation ends.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(from);
        view.animate().alpha(to).setListener(listenerAdapter);
    }

    private static class MyAnimatorListenerAdapter extends AnimatorListenerAdapter {
        private int visibility;
        public View view;

        MyAnimatorListenerAdapter(View view, int visibility) {
            this.view = view;
            this.visibility = visibility;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Applies the requested visibility once the fade finishes.
            view.setVisibility(visibility);
        }
    }

}
