package mvp;

/**
 * A presenter that outlives its view: PresenterManager keeps it by id while the fragment that
 * shows it is re-created, and the fragment hands it the view and its start and stop.
 */
public abstract class Presenter<V> {

    /**
     * -1 until PresenterManager sets an id. Its ids start at 0, so -1 marks a presenter it did not
     * make.
     */
    private long presenterId = -1L;
    protected V view;

    public long getPresenterId() {
        return presenterId;
    }

    /**
     * Package-private: set inside mvp, by PresenterManager when it makes the presenter.
     */
    void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    public V getView() {
        return view;
    }

    /**
     * The view to show to, or null once the fragment's view is gone.
     */
    public void setView(V view) {
        this.view = view;
    }

    /**
     * The fragment started.
     */
    public void onRealStart() {
    }

    /**
     * The fragment stopped.
     */
    public void onRealStop() {
    }
}
