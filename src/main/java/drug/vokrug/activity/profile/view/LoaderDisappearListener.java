package drug.vokrug.activity.profile.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a LoaderView fade-out: the loader is hidden, its rotation stopped and its scale restored,
 * and it may fade out again after the next appearance.
 */
final class LoaderDisappearListener extends AnimatorListenerAdapter {

    private final LoaderView view;

    LoaderDisappearListener(LoaderView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(LoaderView.GONE);
        // The fade-out shrinks the loader (id 2 of LoaderUpdateListener), so the scale goes back
        // to 1 for the next appearance.
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.stop();
        // Cleared last, after the loader is hidden and stopped, so that the next fade-out can
        // start.
        view.disappearing = false;
    }
}
