/*
 * Dagger members injector for ExperimentFragment. Providers for the gifts and billing navigators
 * are stored at construction; injectMembers resolves each one and writes it into the fragment
 * through the static inject helpers, which can also be called on their own.
 */
package drug.vokrug.experiments;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExperimentFragment_MembersInjector implements MembersInjector {
  private final Provider giftsNavigatorProvider;

  private final Provider billingNavigatorProvider;

  public ExperimentFragment_MembersInjector(Provider giftsNavigatorProvider,
      Provider billingNavigatorProvider) {
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so passing anything other than an
    // ExperimentFragment throws ClassCastException.
    injectMembers((ExperimentFragment) instance);
  }

  /**
   * Gifts are injected before billing; each provider is queried once per injection.
   */
  public void injectMembers(ExperimentFragment instance) {
    injectGiftsNavigator(instance, (IGiftsNavigator) giftsNavigatorProvider.get());
    injectBillingNavigator(instance, (IBillingNavigator) billingNavigatorProvider.get());
  }

  public static MembersInjector create(
      Provider giftsNavigatorProvider,
      Provider billingNavigatorProvider) {
    return new ExperimentFragment_MembersInjector(giftsNavigatorProvider, billingNavigatorProvider);
  }

  public static void injectBillingNavigator(ExperimentFragment instance,
      IBillingNavigator billingNavigator) {
    // Writes the field directly, so billingNavigator must be visible to this package.
    instance.billingNavigator = billingNavigator;
  }

  public static void injectGiftsNavigator(ExperimentFragment instance,
      IGiftsNavigator giftsNavigator) {
    // Writes the field directly, so giftsNavigator must be visible to this package.
    instance.giftsNavigator = giftsNavigator;
  }
}
