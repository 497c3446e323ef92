package mvp;

import android.os.Bundle;

/**
 * Makes a screen's presenter, from the state saved in a bundle when there is one, and saves the
 * presenter's state into a bundle.
 */
public interface PresenterFactory<P, V> {

    /** savedState is null on a first start. */
    P create(Bundle savedState);

    /**
     * Writes what create needs to rebuild the presenter once the kept one is gone.
     */
    void save(P presenter, Bundle state);
}
