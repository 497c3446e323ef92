package drug.vokrug.experiments;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import dn.a_2;

import yc.b;

public final class ExperimentFragment_MembersInjector implements b {
  private final a_2 giftsNavigatorProvider;

  private final a_2 billingNavigatorProvider;

  public ExperimentFragment_MembersInjector(a_2 giftsNavigatorProvider,
      a_2 billingNavigatorProvider) {
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  /**
   * This is the untyped entry point. Passing anything but an ExperimentFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ExperimentFragment) instance);
  }

  /**
   * The gifts navigator is fetched and set before billing, and both are fetched anew on every
   * injection.
   */
  public void injectMembers(ExperimentFragment instance) {
    injectGiftsNavigator(instance, (IGiftsNavigator) giftsNavigatorProvider.get());
    injectBillingNavigator(instance, (IBillingNavigator) billingNavigatorProvider.get());
  }

  public static b create(
      a_2 giftsNavigatorProvider,
      a_2 billingNavigatorProvider) {
    return new ExperimentFragment_MembersInjector(giftsNavigatorProvider, billingNavigatorProvider);
  }

  /**
   * These setters write the fields directly, so ExperimentFragment must keep those fields visible
   * to this package.
   */
  public static void injectBillingNavigator(ExperimentFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectGiftsNavigator(ExperimentFragment instance,
      IGiftsNavigator giftsNavigator) {
    instance.giftsNavigator = giftsNavigator;
  }
}
