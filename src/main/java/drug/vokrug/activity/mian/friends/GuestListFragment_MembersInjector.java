/*
 * Fills the two @Inject fields of GuestListFragment. injectMembers takes a value from each
 * Provider and writes it straight into the package-visible field, the gift navigator first and
 * then the billing navigator.
 */
package drug.vokrug.activity.mian.friends;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class GuestListFragment_MembersInjector implements MembersInjector<GuestListFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public GuestListFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<GuestListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new GuestListFragment_MembersInjector(giftNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(GuestListFragment instance) {
    // Provider.get runs on every injectMembers call, so the binding's scope decides whether
    // fragments share an instance.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * These setters are static so a single field can be set without an injector instance. They
   * assign the field directly, which needs the fields to stay non-private.
   */
  public static void injectGiftNavigator(
      GuestListFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(
      GuestListFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
