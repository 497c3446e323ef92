/*
 * Dagger factory that builds GiftsUseCasesImpl from a gifts repository provider and a user use
 * cases provider. get() pulls a value from each provider and passes both to newInstance, so this
 * factory caches nothing itself. create and newInstance let generated components build either the
 * factory or the object directly.
 */
package drug.vokrug.gifts.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;

public final class GiftsUseCasesImpl_Factory implements Factory<GiftsUseCasesImpl> {
  private final Provider<IGiftsRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public GiftsUseCasesImpl_Factory(Provider<IGiftsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public GiftsUseCasesImpl get() {
    // The repository is resolved before the user use cases, and each call returns a new
    // GiftsUseCasesImpl.
    return newInstance(repositoryProvider.get(), userUseCasesProvider.get());
  }

  public static GiftsUseCasesImpl_Factory create(Provider<IGiftsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new GiftsUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider);
  }

  public static GiftsUseCasesImpl newInstance(IGiftsRepository repository,
      IUserUseCases userUseCases) {
    return new GiftsUseCasesImpl(repository, userUseCases);
  }
}
