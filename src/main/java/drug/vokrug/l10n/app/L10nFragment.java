/*
 * Fragment base that lets subclasses fill the options menu through a hook, then passes the filled
 * menu to Utils.localize, and records a statistics event whenever the fragment becomes visible to
 * the user.
 */
package drug.vokrug.l10n.app;

import android.view.Menu;
import android.view.MenuInflater;

import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.BaseFragment;

public class L10nFragment extends BaseFragment {

    public L10nFragment() {
        super();
    }

    public L10nFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateLocalizedOptionsMenu(menu, inflater);
        // Runs after the subclass hook, so items the subclass added are included.
        Utils.localize(menu);
    }

    /**
     * Override point for subclasses; the default adds no items.
     */
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Statistics.trackFragmentShown(this);
        }
    }
}
