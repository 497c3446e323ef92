package drug.vokrug.clean.base.presentation;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of a CleanView. It may outlive its view (it is kept in a CleanPresenterStorage across
 * configuration changes), so the view is attached on the view's onCreate and detached on its
 * onDestroy, and getView returns null in between.
 * <p>
 * Each subscription holder is cleared when the matching phase ends: onCreateView... on the view's
 * onDestroy, onStartView... on onStop, onResumeView... on onPause, onCreatePresenter... when the
 * presenter itself is destroyed.
 */
public class BaseCleanPresenter<V extends CleanView> {

    /**
     * Non-null only between dispatchCreate and dispatchDestroy.
     */
    private V view;

    private final CompositeDisposable onCreatePresenterSubscription = new CompositeDisposable();
    private final CompositeDisposable onCreateViewSubscription = new CompositeDisposable();
    private final CompositeDisposable onStartViewSubscription = new CompositeDisposable();
    private final CompositeDisposable onResumeViewSubscription = new CompositeDisposable();

    /** State kept by the presenter for its views: it lives as long as the presenter does. */
    private final Bundle stateBundle = new Bundle();

    public V getView() {
        return view;
    }

    public Bundle getStateBundle() {
        return stateBundle;
    }

    public CompositeDisposable getOnCreatePresenterSubscription() {
        return onCreatePresenterSubscription;
    }

    public CompositeDisposable getOnCreateViewSubscription() {
        return onCreateViewSubscription;
    }

    public CompositeDisposable getOnStartViewSubscription() {
        return onStartViewSubscription;
    }

    public CompositeDisposable getOnResumeViewSubscription() {
        return onResumeViewSubscription;
    }

    /** Once, when the presenter has been made and stored. */
    public void onPresenterCreated() {
    }

    /** The view was created and is attached. */
    public void onCreate() {
    }

    /** The view's own widget tree exists. */
    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The view is going away; it is detached right after this. */
    public void onDestroy() {
    }

    /** Once, when the presenter is dropped for good. */
    public void onPresenterDestroy() {
    }

    // Entry points for the view side (BaseCleanViewPrivateImpl); they run the overridable step,
    // then end the subscriptions of the phase that is over.

    final void dispatchCreate(V view) {
        // Set before onCreate so that getView is non-null inside onCreate.
        this.view = view;
        onCreate();
    }

    final void dispatchViewCreated() {
        onViewCreated();
    }

    final void dispatchStart() {
        onStart();
    }

    final void dispatchResume() {
        onResume();
    }

    final void dispatchPause() {
        onPause();
        // Cleared after onPause, so onPause can still use the resume-phase subscriptions; clear
        // keeps the container usable for the next onResume.
        onResumeViewSubscription.clear();
    }

    final void dispatchStop() {
        onStop();
        // Same order as pause: onStop first, then the start-phase subscriptions end.
        onStartViewSubscription.clear();
    }

    final void dispatchDestroy() {
        onDestroy();
        onCreateViewSubscription.clear();
        // Dropped last, so onDestroy still sees the view; from here until the next dispatchCreate,
        // getView returns null.
        view = null;
    }

    final void dispatchPresenterCreated() {
        onPresenterCreated();
    }

    final void dispatchPresenterDestroy() {
        onPresenterDestroy();
        // dispose, not clear: the presenter is finished, and anything added to this container
        // afterwards is disposed at once.
        onCreatePresenterSubscription.dispose();
    }
}
