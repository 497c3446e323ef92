/*
 * Builds an EventsComponent for dependency injection. get pulls an AdsComponent from the stored
 * provider and passes it to the constructor, and the static newInstance lets callers construct one
 * directly. Each get call creates a new instance.
 */
package drug.vokrug.system;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.system.component.ads.AdsComponent;

public final class EventsComponent_Factory implements Factory {
  private final Provider adsComponentProvider;

  public EventsComponent_Factory(Provider adsComponentProvider) {
    this.adsComponentProvider = adsComponentProvider;
  }

  public static EventsComponent_Factory create(Provider adsComponentProvider) {
    return new EventsComponent_Factory(adsComponentProvider);
  }

  public static EventsComponent newInstance(AdsComponent adsComponent) {
    return new EventsComponent(adsComponent);
  }

  @Override
  public EventsComponent get() {
    return newInstance((AdsComponent) adsComponentProvider.get());
  }
}
