/*
 * Supplies ProfileInteractor instances for Dagger: the stored repository provider is resolved in
 * get() and its result passed to newInstance, which calls the constructor.
 */
package drug.vokrug.profile.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.profile.data.IProfileRepository;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  public ProfileInteractor_Factory(Provider<IProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Each call resolves the provider afresh and builds a separate ProfileInteractor.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new ProfileInteractor_Factory(profileRepositoryProvider);
  }

  public static ProfileInteractor newInstance(IProfileRepository profileRepository) {
    return new ProfileInteractor(profileRepository);
  }
}
