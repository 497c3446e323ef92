/*
 * Keeps presenters in a map keyed by long id. createPresenter returns the presenter still held
 * under the id in the saved Bundle; otherwise it builds a new one with the factory, gives it the
 * next id and stores it. Every method locks on the manager, but presenters is a public field, and
 * removing entries is left to callers.
 */
package mvp;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * Keeps the presenters of the retained MVP fragments by id, so that a fragment re-created from
 * its saved state gets its presenter back. The fragment removes its presenter from presenters
 * when it goes for good.
 */
public class PresenterManager {

    private static final String STATE_PRESENTER_ID = "state_presenter_id";
    private static final String STATE_PRESENTER = "state_presenter";

    public final Map<Long, Presenter> presenters = new HashMap<>();
    /**
     * Ids start at a random long and go up by one, so a start of 41 gives 41, 42 and so on. Past
     * Long.MAX_VALUE they wrap to negative values.
     */
    private long nextId = new Random().nextLong();

    @Inject
    public PresenterManager() {
    }

    /**
     * The presenter saved under the id in savedState when it is still kept; else a new one from
     * the factory, given the presenter state saved beside that id (null on a first start).
     */
    public synchronized Presenter createPresenter(PresenterFactory factory, Bundle savedState) {
        // A Bundle with no id, or an id whose presenter is gone, falls through to a new presenter.
        if (savedState != null && savedState.containsKey(STATE_PRESENTER_ID)) {
            Presenter kept = presenters.get(savedState.getLong(STATE_PRESENTER_ID));
            if (kept != null) {
                return kept;
            }
        }
        // Both state keys are only read in this class; what fills them lies outside it.
        Bundle presenterState = savedState == null ? null : savedState.getBundle(STATE_PRESENTER);
        Presenter presenter = (Presenter) factory.create(presenterState);
        long id = nextId++;
        presenter.setPresenterId(id);
        presenters.put(id, presenter);
        return presenter;
    }

    public synchronized Presenter getPresenterById(long presenterId) {
        return presenters.get(presenterId);
    }

    public synchronized <T> Iterable<T> getPresenterByClass(Class<T> presenterClass) {
        List<T> result = new ArrayList<>();
        for (Presenter presenter : presenters.values()) {
            // isInstance also matches subclasses. The result is a list copied under the lock, so
            // later changes to the map do not touch it.
            if (presenterClass.isInstance(presenter)) {
                result.add(presenterClass.cast(presenter));
            }
        }
        return result;
    }
}
