/*
 * Base fragment that ties RxJava subscriptions to the lifecycle. Disposables added to
 * onCreateSubscription are disposed in onDestroy, and those in onStartSubscription are disposed in
 * onStop. It also reports entry and exit to Statistics on start and stop, and passes activity
 * results on to child fragments.
 */
package drug.vokrug.widget;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import drug.vokrug.stats.Statistics;

public class BaseFragment extends Fragment {

    /**
     * Holds the runtime subclass's fully qualified name, not BaseFragment's.
     */
    public final String TAG = this.getClass().getName();
    protected CompositeDisposable onCreateSubscription = new CompositeDisposable();
    protected CompositeDisposable onStartSubscription = new CompositeDisposable();

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    public LayoutInflater getViewFactory() {
        return LayoutInflater.from(getActivity());
    }

    /**
     * Forwards the result to all child fragments, from last to first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getChildFragmentManager().getFragments() != null) {
            Fragment fragment;
            for (int i = getChildFragmentManager().getFragments().size() - 1; i >= 0; i--) {
                fragment = getChildFragmentManager().getFragments().get(i);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A disposed CompositeDisposable disposes anything added to it later, so each create gets
        // a new container.
        onCreateSubscription = new CompositeDisposable();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        onCreateSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Start and stop can repeat, so each start needs a fresh container.
        onStartSubscription = new CompositeDisposable();
        super.onStart();
        Statistics.trackEnter(this);
    }

    @Override
    public void onStop() {
        onStartSubscription.dispose();
        super.onStop();
        Statistics.trackExit(this);
    }

    public int resColor(int color_id) {
        // Needs an attached fragment, since getContext may return null.
        return getContext().getResources().getColor(color_id);
    }
}
