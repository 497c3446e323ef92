/*
 * Builds UserNavigator around a ProfileActivityNavigator taken from a provider that is resolved
 * only when get() runs.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.profile.ProfileActivityNavigator;

public final class UserNavigator_Factory implements Factory<UserNavigator> {

  /**
   * Held unresolved, so building this factory does not create a ProfileActivityNavigator.
   */
  private final Provider<ProfileActivityNavigator> profileActivityNavigatorProvider;

  public UserNavigator_Factory(Provider<ProfileActivityNavigator> profileActivityNavigatorProvider) {
    this.profileActivityNavigatorProvider = profileActivityNavigatorProvider;
  }

  /**
   * Resolves the provider on each call and returns a new UserNavigator.
   */
  @Override
  public UserNavigator get() {
    return newInstance(
        profileActivityNavigatorProvider.get());
  }

  public static UserNavigator_Factory create(Provider<ProfileActivityNavigator> profileActivityNavigatorProvider) {    return new UserNavigator_Factory(profileActivityNavigatorProvider);
  }

  /** Proxies {@link UserNavigator#UserNavigator(ProfileActivityNavigator)}. */
  public static UserNavigator newInstance(ProfileActivityNavigator profileActivityNavigator) {
    // Direct construction when a ProfileActivityNavigator is already at hand.
    return new UserNavigator(profileActivityNavigator);
  }
}
