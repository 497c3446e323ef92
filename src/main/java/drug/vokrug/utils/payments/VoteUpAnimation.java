/*
 * Animation for the up-vote icon that rocks the image between 0 and 10 degrees without end,
 * reversing direction every 800 ms, until the returned animator is cancelled. This object is its
 * own update listener and keeps the image view from the latest animate call.
 */
package drug.vokrug.utils.payments;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class VoteUpAnimation implements PaidActionConfirmBottomSheet.ImageAnimator, ValueAnimator.AnimatorUpdateListener {

    private static final long DURATION = 800;
    private ImageView imageView;

    @Override
    public ValueAnimator animate(ImageView imageView) {
        this.imageView = imageView;

        imageView.setPivotX(-imageView.getWidth() / 2);
        // The pivot sits left of the view at its bottom edge, so the icon swings around a point
        // below and beside it; width 80 gives pivot x -40.
        imageView.setPivotY(imageView.getHeight());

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
    public void onAnimationUpdate(ValueAnimator animation) {
        // The rotation follows the interpolated fraction, so each swing eases in and out.
        float value = animation.getAnimatedFraction();
        imageView.setRotation(value * 10);
    }
}
