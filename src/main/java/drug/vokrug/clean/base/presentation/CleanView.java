package drug.vokrug.clean.base.presentation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A screen that a BaseCleanPresenter drives. Fragments and activities already have both getters,
 * so they implement it without extra code; a fragment answers with its own fragment manager.
 */
public interface CleanView {

    FragmentActivity getActivity();

    /**
     * Fragments return their own fragmentManager, which is null while they are not added.
     */
    FragmentManager getSupportFragmentManager();

    /**
     * The activity the view currently lives in; the same as getActivity.
     */
    default FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
