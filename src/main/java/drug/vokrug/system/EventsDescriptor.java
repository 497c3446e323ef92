package drug.vokrug.system;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.DefaultDataDescriptorRxBasedImpl;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.component.UsersRepository;
import io.reactivex.Flowable;

/**
 * Badge data of the events tab: the count of events not yet shown, as EventsComponent counts them.
 * Marking the tab's notifications as shown marks all events as shown.
 */
public class EventsDescriptor extends DefaultDataDescriptorRxBasedImpl {

    private final EventsComponent eventsComponent;

    public EventsDescriptor(String name, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases,
                            UsersRepository usersRepository, EventsComponent eventsComponent) {
        super(name, configUseCases, prefsUseCases, usersRepository);
        this.eventsComponent = eventsComponent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Flowable<NotificationCounterState> getCounterStateFlow() {
        // Without an EventsComponent the badge uses the base descriptor's counter.
        if (eventsComponent == null) {
            return super.getCounterStateFlow();
        }
        // The counter's flow is cast unchecked to Long. Every count is reported with the flag set
        // to true.
        return ((Flowable<Long>) eventsComponent.getRxNewEventsCounter())
                .map(count -> new NotificationCounterState(count, true));
    }

    @Override
    public void markAllNotificationsAsShown() {
        // The base descriptor is marked first, then the component's events.
        super.markAllNotificationsAsShown();
        if (eventsComponent != null) {
            eventsComponent.markAllAsShown();
        }
    }
}
