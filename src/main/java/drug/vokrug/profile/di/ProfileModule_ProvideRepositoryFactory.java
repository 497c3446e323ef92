/*
 * Supplies the profile repository from the module's provideRepository, which takes no inputs.
 * get() calls the module anew each time, and a null result is rejected.
 */
package drug.vokrug.profile.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import drug.vokrug.profile.data.IProfileRepository;

public final class ProfileModule_ProvideRepositoryFactory implements Factory {
  private final ProfileModule module;

  public ProfileModule_ProvideRepositoryFactory(ProfileModule module) {
    this.module = module;
  }

  public static ProfileModule_ProvideRepositoryFactory create(ProfileModule module) {
    return new ProfileModule_ProvideRepositoryFactory(module);
  }

  public static IProfileRepository provideRepository(ProfileModule instance) {
    IProfileRepository repository = instance.provideRepository();
    // A null repository becomes a NullPointerException here instead of reaching the interactor
    // that consumes it.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public IProfileRepository get() {
    return provideRepository(module);
  }
}
