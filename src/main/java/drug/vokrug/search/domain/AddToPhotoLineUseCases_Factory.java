/*
 * Dagger Factory that supplies AddToPhotoLineUseCases. get pulls a photo-line repository and user
 * use cases from the two providers and passes them to newInstance, which calls the constructor.
 * create wraps the providers in a new factory, and newInstance can also be called directly with
 * dependencies already at hand.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.user.IUserUseCases;

public final class AddToPhotoLineUseCases_Factory implements Factory {
  private final Provider photoLineRepositoryProvider;

  private final Provider userUseCasesProvider;

  public AddToPhotoLineUseCases_Factory(
      Provider photoLineRepositoryProvider,
      Provider userUseCasesProvider) {
    this.photoLineRepositoryProvider = photoLineRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public AddToPhotoLineUseCases get() {
    // The providers are untyped, so each result is cast; a provider yielding another type fails
    // here with ClassCastException. Each get asks both providers again, so whether instances are
    // shared is up to those providers.
    return newInstance((IPhotoLineRepository) photoLineRepositoryProvider.get(),
        (IUserUseCases) userUseCasesProvider.get());
  }

  public static AddToPhotoLineUseCases_Factory create(
      Provider photoLineRepositoryProvider,
      Provider userUseCasesProvider) {
    return new AddToPhotoLineUseCases_Factory(photoLineRepositoryProvider, userUseCasesProvider);
  }

  public static AddToPhotoLineUseCases newInstance(IPhotoLineRepository photoLineRepository,
      IUserUseCases userUseCases) {
    return new AddToPhotoLineUseCases(photoLineRepository, userUseCases);
  }
}
