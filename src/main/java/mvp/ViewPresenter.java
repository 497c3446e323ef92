package mvp;

/**
 * A presenter that works while its fragment is started and has a view: onStart runs once both
 * hold, onStop once either ends.
 */
public abstract class ViewPresenter<V> extends Presenter<V> {

    private boolean realStarted;
    private boolean started;

    @Override
    public void setView(V view) {
        // Stop first, so onStop still sees the old view.
        if (view == null) {
            stopIfStarted();
        }
        super.setView(view);
        // A view set while the fragment is started starts the presenter. Swapping one view for
        // another does not restart it.
        startIfReady();
    }

    @Override
    public void onRealStart() {
        realStarted = true;
        startIfReady();
    }

    @Override
    public void onRealStop() {
        realStarted = false;
        stopIfStarted();
    }

    private void startIfReady() {
        // started keeps onStart from running twice when calls repeat.
        if (!started && realStarted && view != null) {
            started = true;
            onStart();
        }
    }

    private void stopIfStarted() {
        if (started) {
            started = false;
            onStop();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
