/*
 * Sets the single gift navigator field of a ProfileDataFragment.PresentPromoFragment. The stored
 * provider is queried on each injectMembers call, and its result is written through the public
 * static injectGiftNavigator, which can also be called directly to set the field without a
 * provider.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProfileDataFragment_PresentPromoFragment_MembersInjector implements MembersInjector<ProfileDataFragment.PresentPromoFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  public ProfileDataFragment_PresentPromoFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
  }

  public static MembersInjector<ProfileDataFragment.PresentPromoFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider) {
    return new ProfileDataFragment_PresentPromoFragment_MembersInjector(giftNavigatorProvider);
  }

  public static void injectGiftNavigator(ProfileDataFragment.PresentPromoFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  @Override
  public void injectMembers(ProfileDataFragment.PresentPromoFragment instance) {
    // The provider is asked again on every call, so injecting twice replaces the navigator with
    // whatever the provider returns the second time.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
  }
}
