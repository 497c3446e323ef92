/*
 * Bus event naming one or more user ids, with helpers to test whether it concerns given ids.
 */
package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

import java.util.Collection;

public class UserInfoEvent implements IEvent {

    public final Long[] ids;

    /**
     * Called with no arguments, ids is empty and both intersect methods return false.
     */
    public UserInfoEvent(Long ... ids) {
        this.ids = ids;
    }

    public boolean intersect(Long id) {
        for (Long item : ids) {
            // A null id never matches, since equals on a non-null item returns false for null.
            if (item.equals(id)) return true;
        }
        return false;
    }

    public boolean intersect(Collection<Long> ids) {
        for (Long item : this.ids) {
            if (ids.contains(item)) return true;
        }
        return false;
    }
}
