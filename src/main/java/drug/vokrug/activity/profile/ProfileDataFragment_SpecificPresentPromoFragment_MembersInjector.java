/*
 * Sets the billing navigator field of a ProfileDataFragment.SpecificPresentPromoFragment. The
 * provider passed to the constructor or to create is kept unresolved until injectMembers runs, and
 * it then assigns the result through the public static injectBillingNavigator.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.billing.IBillingNavigator;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector implements MembersInjector<ProfileDataFragment.SpecificPresentPromoFragment> {
  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector(
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<ProfileDataFragment.SpecificPresentPromoFragment> create(
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector(billingNavigatorProvider);
  }

  public static void injectBillingNavigator(
      ProfileDataFragment.SpecificPresentPromoFragment instance,
      IBillingNavigator billingNavigator) {
    // The assignment is direct, with no null check, so the fragment receives exactly what the
    // provider or the caller supplies.
    instance.billingNavigator = billingNavigator;
  }

  @Override
  public void injectMembers(ProfileDataFragment.SpecificPresentPromoFragment instance) {
    // Each call resolves the provider afresh and overwrites any earlier value.
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }
}
