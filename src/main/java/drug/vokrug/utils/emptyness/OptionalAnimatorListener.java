package drug.vokrug.utils.emptyness;

import android.animation.Animator;

/**
 * Every callback is a no-op, so a subclass overrides only the animation events it needs.
 */
public class OptionalAnimatorListener implements Animator.AnimatorListener {

    /**
     * Overrides need not call super: every method here is empty.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        /* nothing */
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        /* nothing */
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        /* nothing */
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        /* nothing */
    }
}
