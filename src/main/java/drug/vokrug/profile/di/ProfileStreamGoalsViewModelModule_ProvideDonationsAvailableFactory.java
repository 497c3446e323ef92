package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment;

/**
 * The donations value is derived from the fragment on every get(), not stored in this class.
 */
public final class ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory implements c_2 {
  private final ProfileStreamGoalsViewModelModule module;

  private final a_2 fragmentProvider;

  public ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory(
      ProfileStreamGoalsViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory create(
      ProfileStreamGoalsViewModelModule module,
      a_2 fragmentProvider) {
    return new ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory(module, fragmentProvider);
  }

  /**
   * The return type is primitive long, so a value is always returned, never null.
   */
  public static long provideDonationsAvailable(ProfileStreamGoalsViewModelModule instance,
      ProfileStreamGoalsFragment fragment) {
    return instance.provideDonationsAvailable(fragment);
  }

  @Override
  public Long get() {
    return provideDonationsAvailable(module, (ProfileStreamGoalsFragment) fragmentProvider.get());
  }
}
