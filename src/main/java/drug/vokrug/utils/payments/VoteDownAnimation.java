/*
 * Animation for the down-vote icon that rocks the image between 0 and 5 degrees without end,
 * reversing direction every 700 ms, until the returned animator is cancelled. This object is its
 * own update listener and keeps the image view from the latest animate call.
 */
package drug.vokrug.utils.payments;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

class VoteDownAnimation implements PaidActionConfirmBottomSheet.ImageAnimator, ValueAnimator.AnimatorUpdateListener {

    private static final long DURATION = 700;
    private ImageView imageView;

    @Override
    public ValueAnimator animate(ImageView imageView) {
        this.imageView = imageView;

        // Integer division places the pivot to the left of the view: width 101 gives -50. The
        // pivot sits on the top edge.
        imageView.setPivotX(-imageView.getWidth() / 2);
        imageView.setPivotY(0);

        ValueAnimator animator = new ValueAnimator();
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setFloatValues(0, 1);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.setDuration(DURATION);
        animator.start();

        return animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = animator.getAnimatedFraction();
        imageView.setRotation(value * 5);
    }
}
