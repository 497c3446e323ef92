/*
 * ImageView loader that, once shown with appear, runs an endlessly repeating 0 to 360 rotation
 * animator and fades in; disappear runs a fade-out together with a 1 to 2 scale animator.
 * disableAnimations turns both into plain visibility changes. Animator values go to
 * LoaderUpdateListener, and the end of the disappear set to LoaderDisappearListener.
 */
package drug.vokrug.activity.profile.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import drug.vokrug.R;

/**
 * Animating image loader
 */
public class LoaderView extends ImageView {
    final static private long ROTATION_DURATION = 2000;
    final static private long APPEAR_DURATION = 300;
    final static private long DISAPPEAR_DURATION = 300;

    private ValueAnimator rotateAnimator;
    /**
     * Set when a disappear animation starts, so further disappear calls do not stack another one.
     */
    boolean disappearing = false;
    private boolean animate = true;
    private ViewPropertyAnimator appearAnimation;

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.loader_spotty);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoaderView);
        // Styleable value 1 selects the light drawable, 2 the dark one, anything else the spotty
        // one.
        int i = array.getInteger(0, 0);
        array.recycle();
        switch (i) {
            case 1:
                setImageResource(R.drawable.loader_light);
                break;
            case 2:
                setImageResource(R.drawable.loader_dark);
                break;
            default:
                setImageResource(R.drawable.loader_spotty);
                break;
        }
    }

    private void start() {
        // Cancelling first keeps at most one rotation animator running.
        if (rotateAnimator != null) rotateAnimator.cancel();
        rotateAnimator = ValueAnimator.ofFloat(0, 360);
        rotateAnimator.setDuration(ROTATION_DURATION);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(new LoaderUpdateListener(this, 0));
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    final void stop() {
        if (rotateAnimator != null) rotateAnimator.cancel();
    }

    public void appear() {
        appear(APPEAR_DURATION);
    }

    public void disableAnimations() {
        animate = false;
    }

    public void disappear() {
        // A pending fade-in is cancelled so it cannot run against the fade-out.
        if (appearAnimation != null) appearAnimation.cancel();
        if (!animate) {
            // Without animations the loader hides at once and the rotation stops.
            setVisibility(GONE);
            stop();
            return;
        }
        if (!disappearing && getVisibility() == VISIBLE) {
            // Fades from the current alpha, so a half-finished fade-in continues down from where
            // it stopped.
            ValueAnimator alpha = ValueAnimator.ofFloat(getAlpha(), 0);
            alpha.addUpdateListener(new LoaderUpdateListener(this, 1));
            ValueAnimator scale = ValueAnimator.ofFloat(1, 2);
            scale.addUpdateListener(new LoaderUpdateListener(this, 2));
            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(alpha, scale);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(DISAPPEAR_DURATION);
            animator.addListener(new LoaderDisappearListener(this));
            animator.start();
            disappearing = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (appearAnimation != null) appearAnimation.cancel();
        // The rotation repeats forever, so it is cancelled here when the view leaves the window.
        if (rotateAnimator != null) rotateAnimator.cancel();
    }

    public void appear(long duration) {
        // Returns at once when already visible, so repeated calls do not restart the rotation or
        // the fade; the rotation only starts on a change to VISIBLE.
        if (this.getVisibility() == VISIBLE) return;
        setVisibility(VISIBLE);
        start();
        // Without animations the loader shows at its current alpha while the rotation animator
        // still runs.
        if (!animate) return;
        setAlpha(0);
        appearAnimation = animate()
                .alpha(1)
                .setDuration(duration);
        appearAnimation.start();
    }
}
