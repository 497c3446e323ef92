package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.profile.data.IProfileRepository;
import drug.vokrug.profile.domain.IProfileInteractor;

/**
 * The interactor is built from whatever repository the provider yields. Each get() calls the
 * module again.
 */
public final class ProfileModule_ProvideInteractorFactory implements c_2 {
  private final ProfileModule module;

  private final a_2 repositoryProvider;

  public ProfileModule_ProvideInteractorFactory(ProfileModule module,
      a_2 repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileModule_ProvideInteractorFactory create(ProfileModule module,
      a_2 repositoryProvider) {
    return new ProfileModule_ProvideInteractorFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold the repository.
   */
  public static IProfileInteractor provideInteractor(ProfileModule instance,
      IProfileRepository repository) {
    IProfileInteractor interactor = instance.provideInteractor(repository);
    a.a_2.h(interactor);
    return interactor;
  }

  @Override
  public IProfileInteractor get() {
    return provideInteractor(module, (IProfileRepository) repositoryProvider.get());
  }
}
