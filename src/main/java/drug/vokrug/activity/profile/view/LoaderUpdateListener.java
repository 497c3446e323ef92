package drug.vokrug.activity.profile.view;

import android.animation.ValueAnimator;

/**
 * Applies the animated value of a LoaderView animator, chosen by id: 0 the rotation (degrees),
 * 1 the alpha and 2 the scale of the fade-out.
 */
final class LoaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final LoaderView view;
    private final int id;

    LoaderUpdateListener(LoaderView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every animator given to this listener must animate floats. Any other animated value
        // makes this cast throw.
        float value = (Float) animation.getAnimatedValue();
        switch (id) {
            case 0:
                view.setRotation(value);
                break;
            case 1:
                view.setAlpha(value);
                break;
            case 2:
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            default:
                // Any id other than 0, 1 or 2 throws on the first frame of the animation.
                throw new IllegalArgumentException("unknown animation " + id);
        }
    }
}
