/*
 * Supplies a long value that the module's provideDonationsAvailable derives from the
 * ProfileStreamGoalsFragment given by the provider. get() fetches the fragment and calls the
 * module on each request, then boxes the long to a Long.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment;

public final class ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory implements Factory {
  private final ProfileStreamGoalsViewModelModule module;

  private final Provider fragmentProvider;

  public ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory(
      ProfileStreamGoalsViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory create(
      ProfileStreamGoalsViewModelModule module,
      Provider fragmentProvider) {
    return new ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory(module, fragmentProvider);
  }

  /**
   * No null check is needed, since the module returns a primitive long.
   */
  public static long provideDonationsAvailable(ProfileStreamGoalsViewModelModule instance,
      ProfileStreamGoalsFragment fragment) {
    return instance.provideDonationsAvailable(fragment);
  }

  @Override
  public Long get() {
    // The provider must yield a ProfileStreamGoalsFragment, or this cast throws
    // ClassCastException.
    return provideDonationsAvailable(module, (ProfileStreamGoalsFragment) fragmentProvider.get());
  }
}
