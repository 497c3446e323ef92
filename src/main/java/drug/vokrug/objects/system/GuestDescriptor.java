package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.guests.GuestsComponent;

/**
 * Reports the new-guest total from the guests component, fetched once at construction, as its
 * notification count. It has no text, never warns, and its mark-all-shown does nothing.
 */
public class GuestDescriptor implements IDataDescriptorUsual {
    private GuestsComponent guests = Components.getGuestsComponent ();

    @Override
    public CharSequence getNotificationText() {
        return null;
    }

    @Override
    public void markAllNotificationsAsShown() {
    }

    @Override
    public int getNotificationCount() {
        return guests.getTotalNewGuestCount ();
    }

    @Override
    public boolean isNotificationWarning() {
        return false;
    }
}
