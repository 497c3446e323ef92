/*
 * Supplies the profile interactor. get() takes an IProfileRepository from its provider and passes
 * it to the module's provideInteractor, which builds the interactor. A null result is rejected
 * before return.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.profile.data.IProfileRepository;
import drug.vokrug.profile.domain.IProfileInteractor;

public final class ProfileModule_ProvideInteractorFactory implements Factory {
  private final ProfileModule module;

  /**
   * Must yield an IProfileRepository, or the cast in get() throws ClassCastException.
   */
  private final Provider repositoryProvider;

  public ProfileModule_ProvideInteractorFactory(ProfileModule module,
      Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileModule_ProvideInteractorFactory create(ProfileModule module,
      Provider repositoryProvider) {
    return new ProfileModule_ProvideInteractorFactory(module, repositoryProvider);
  }

  public static IProfileInteractor provideInteractor(ProfileModule instance,
      IProfileRepository repository) {
    IProfileInteractor interactor = instance.provideInteractor(repository);
    // A null interactor from the module fails here with NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(interactor);
    return interactor;
  }

  @Override
  public IProfileInteractor get() {
    return provideInteractor(module, (IProfileRepository) repositoryProvider.get());
  }
}
