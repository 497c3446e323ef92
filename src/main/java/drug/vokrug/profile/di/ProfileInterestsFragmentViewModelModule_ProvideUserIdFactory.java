package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;

/**
 * The user id is derived from the fragment on every get(), not stored in this class.
 */
public final class ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory implements c_2 {
  private final ProfileInterestsFragmentViewModelModule module;

  private final a_2 fragmentProvider;

  public ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(
      ProfileInterestsFragmentViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory create(
      ProfileInterestsFragmentViewModelModule module,
      a_2 fragmentProvider) {
    return new ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  /**
   * The return type is primitive long, so callers always get a value, never null.
   */
  public static long provideUserId(ProfileInterestsFragmentViewModelModule instance,
      ProfileInterestsFragment fragment) {
    return instance.provideUserId(fragment);
  }

  @Override
  public Long get() {
    return provideUserId(module, (ProfileInterestsFragment) fragmentProvider.get());
  }
}
