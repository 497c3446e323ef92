/*
 * Supplies EventsUseCasesImpl through the Factory interface: get fetches an EventsComponent from
 * its provider and builds a fresh instance around it. The raw Provider is cast on each call, so a
 * provider of another type fails there with ClassCastException.
 */
package drug.vokrug.system;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsUseCasesImpl_Factory implements Factory {
  private final Provider eventsComponentProvider;

  public EventsUseCasesImpl_Factory(Provider eventsComponentProvider) {
    this.eventsComponentProvider = eventsComponentProvider;
  }

  public static EventsUseCasesImpl_Factory create(Provider eventsComponentProvider) {
    return new EventsUseCasesImpl_Factory(eventsComponentProvider);
  }

  public static EventsUseCasesImpl newInstance(EventsComponent eventsComponent) {
    return new EventsUseCasesImpl(eventsComponent);
  }

  @Override
  public EventsUseCasesImpl get() {
    return newInstance((EventsComponent) eventsComponentProvider.get());
  }
}
