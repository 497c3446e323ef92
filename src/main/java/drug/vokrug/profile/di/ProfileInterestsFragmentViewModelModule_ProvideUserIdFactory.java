/*
 * Supplies a user id as a primitive long, worked out by the module's provideUserId from the
 * ProfileInterestsFragment that the provider returns. get() re-reads the fragment and recomputes
 * the id on every call.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;

public final class ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory implements Factory {
  private final ProfileInterestsFragmentViewModelModule module;

  private final Provider fragmentProvider;

  public ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(
      ProfileInterestsFragmentViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory create(
      ProfileInterestsFragmentViewModelModule module,
      Provider fragmentProvider) {
    return new ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  /**
   * Unlike the object-returning provisions, there is no null check here, because a long cannot be
   * null.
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
