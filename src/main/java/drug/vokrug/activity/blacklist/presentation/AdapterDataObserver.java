package drug.vokrug.activity.blacklist.presentation;

import android.view.View;

import drug.vokrug.recycler.AdapterDataSetObserver;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.utils.ThreadingUtils;

/**
 * On any change of the black-list adapter: the list shows, the loader stops and hides, and the
 * empty stub follows the list.
 */
class AdapterDataObserver extends AdapterDataSetObserver {

    private final BlackListFragment fragment;

    AdapterDataObserver(BlackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update() {
        // The view changes are posted to the UI thread, because update is not assumed to run
        // there.
        ThreadingUtils.runOnUIThread(() -> {
            // Null-checked because the posted block may run after the fragment's views are gone.
            if (fragment.recycler != null) {
                fragment.recycler.setVisibility(View.VISIBLE);
            }
            if (fragment.loader != null) {
                MaterialProgressDrawable.cancelLoader(fragment.loader);
                fragment.loader.setVisibility(View.GONE);
            }
        });
        // Skipped while the fragment has no adapter.
        if (fragment.adapter != null) {
            fragment.adapter.updateEmptyStub();
        }
    }
}
