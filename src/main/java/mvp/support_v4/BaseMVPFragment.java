/*
 * Fragment base that ties a presenter's life to the fragment. onCreate fetches the app-wide
 * PresenterManager and asks it for a presenter, given the subclass factory and the saved state.
 * The view is attached in onViewCreated and detached in onDestroyView, start and stop are
 * forwarded, and onSaveInstanceState stores the presenter id and factory-saved state. The
 * presenter is dropped from the manager's map only when the activity is finishing or the fragment
 * is being removed. Two CompositeDisposable fields give subclasses subscriptions disposed in
 * onDestroy and in onStop.
 */
package mvp.support_v4;

import io.reactivex.disposables.CompositeDisposable;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import drug.vokrug.crash.CrashCollector;

import mvp.HasPresenterManager;
import mvp.PresenterFactory;
import mvp.PresenterManager;
import mvp.Presenter;

public abstract class BaseMVPFragment<PRESENTER extends Presenter, VIEW> extends Fragment {
    private PresenterManager presenterManager;
    private PRESENTER presenter;
    protected CompositeDisposable onCreateSubscription = new CompositeDisposable();
    protected CompositeDisposable onStartSubscription = new CompositeDisposable();

    public BaseMVPFragment() {
        // A retained fragment is not recreated with its activity on configuration changes, so the
        // presenter and manager fields survive recreation.
        setRetainInstance(true);
    }

    private boolean isActivityFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public abstract PresenterFactory factory();

    public abstract VIEW getPresentedView();

    public PRESENTER getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new container is needed because a disposed CompositeDisposable immediately disposes
        // anything added to it later.
        onCreateSubscription = new CompositeDisposable();
        super.onCreate(savedInstanceState);
        // Only NullPointerException is caught and logged, leaving presenter null; the lifecycle
        // methods below check for that before using it.
        try {
            presenterManager = ((HasPresenterManager) getContext().getApplicationContext()).getPresenterManager();
            PresenterFactory factory = factory();
            presenter = (PRESENTER) presenterManager.createPresenter(factory, savedInstanceState);
        } catch (NullPointerException e) {
            CrashCollector.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        onCreateSubscription.dispose();
        super.onDestroy();
        if (isActivityFinishing() || isRemoving()) { // we are sure that no more instances of this fragment will be created
            if (presenterManager != null && presenter != null) {
                long presenterId = presenter.getPresenterId();
                // An id of -1 is rejected before the lookup, and a missing map entry also throws,
                // so a failed removal is never ignored.
                if (presenterId == -1L) {
                    throw new IllegalStateException("wrong presenter id: -1");
                }
                if (presenterManager.presenters.remove(presenterId) == null) {
                    throw new IllegalStateException(String.format(
                            "should destroy a presenter, but presenter with id %d was not found", presenterId));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.setView(null);
        }
        // Subclass cleanup runs after the presenter has lost its view.
        onViewDestroyedImpl();
    }

    public void onViewDestroyedImpl() {}

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        onSaveInstanceStateImpl(outState);
        final PresenterFactory factory = factory();
        // Both values go into outState, which Android hands back as savedInstanceState to the next
        // onCreate, where it reaches createPresenter.
        outState.putLong("state_presenter_id", presenter.getPresenterId());
        Bundle presenterState = new Bundle();
        factory.save(presenter, presenterState);
        outState.putBundle("state_presenter", presenterState);
    }

    public void onSaveInstanceStateImpl(Bundle outState) {}

    @Override
    public void onStart() {
        // Each start gets a fresh container, since onStop disposes the previous one.
        onStartSubscription = new CompositeDisposable();
        super.onStart();
        if (presenter != null) {
            presenter.onRealStart();
        }
    }

    @Override
    public void onStop() {
        onStartSubscription.dispose();
        super.onStop();
        if (presenter != null) {
            presenter.onRealStop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclass setup runs before getPresentedView is called, so the view it returns can depend
        // on that setup.
        onViewCreatedImpl(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(getPresentedView());
        }
    }

    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {

    }
}
