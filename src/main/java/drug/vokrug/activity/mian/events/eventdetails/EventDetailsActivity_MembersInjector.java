/*
 * Fills the fields of EventDetailsActivity from three Dagger providers. The fragment injector is
 * set through UpdateableActivity's own injector, and the gift and billing navigators through the
 * static setters here.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector
    implements MembersInjector<EventDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public EventDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.injectorProvider = injectorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new EventDetailsActivity_MembersInjector(
        injectorProvider, giftNavigatorProvider, billingNavigatorProvider);
  }

  /**
   * The inherited injector field is set first, by delegating to
   * UpdateableActivity_MembersInjector, then this class's two fields; each provider is asked for a
   * value once per call.
   */
  @Override
  public void injectMembers(EventDetailsActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package.
   */
  public static void injectGiftNavigator(
      EventDetailsActivity instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(
      EventDetailsActivity instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
