/*
 * Turns a guest-list command into Guest objects and passes them to the guests component on the UI
 * thread. Unlike the other listeners, it implements the listener interface directly and reads its
 * data from the second argument, an array of collections.
 */
package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.utils.Lists;

import java.util.List;

public class GuestListener implements ICommandListener {
    public final GuestsComponent guests;

    public GuestListener(GuestsComponent guests) {
        this.guests = guests;
    }

    @Override
    public void commandReceived(Long requestId, Object[] args) {
        ICollection[] collections = (ICollection[]) args[1];
        List<Guest> guestsList = Lists.newArrayList();
        for (ICollection collection : collections) {
            Iterator iter = collection.iterator();
            // Each collection holds a user payload followed by a last-visit time, and the iterator
            // reads them in that order.
            UserInfo user = UserInfoFactory.getInstance().getUser(iter.next());
            Long lastVisit = (Long) iter.next();
            guestsList.add(new Guest(user.getId(), lastVisit));
        }
        // The whole list is built on the calling thread; only the add to the component is posted
        // to the UI thread.
        ThreadingUtils.runOnUIThread(() -> guests.addGuests(guestsList));
    }

    @Override
    public void timeout() {
    }
}
