package mvp.list;

import android.os.Parcelable;

/**
 * Keeps the last list state of a data provider, so that a provider built again starts from the
 * list it had instead of an empty one. Holds it in memory for the life of the process.
 */
public class DefaultListDataStorage<P extends Parcelable> {

    /**
     * Null until the first storeState.
     */
    private ListState<P> state;

    /**
     * The last stored state, or null when none was stored.
     */
    public synchronized ListState<P> restoreState() {
        return state;
    }

    public synchronized void storeState(ListState<P> state) {
        // Replaces the last state; storing null clears it.
        this.state = state;
    }
}
