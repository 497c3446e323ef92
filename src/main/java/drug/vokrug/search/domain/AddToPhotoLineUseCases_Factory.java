package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.user.IUserUseCases;

/**
 * Builds a new AddToPhotoLineUseCases on every get() call from the two providers; it caches
 * nothing itself.
 */
public final class AddToPhotoLineUseCases_Factory implements c_2 {
  private final a_2 photoLineRepositoryProvider;

  private final a_2 userUseCasesProvider;

  public AddToPhotoLineUseCases_Factory(
      a_2 photoLineRepositoryProvider,
      a_2 userUseCasesProvider) {
    this.photoLineRepositoryProvider = photoLineRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public AddToPhotoLineUseCases get() {
    // Each provider result is cast to its parameter type. A provider yielding another type throws
    // ClassCastException here.
    return newInstance((IPhotoLineRepository) photoLineRepositoryProvider.get(),
        (IUserUseCases) userUseCasesProvider.get());
  }

  public static AddToPhotoLineUseCases_Factory create(
      a_2 photoLineRepositoryProvider,
      a_2 userUseCasesProvider) {
    return new AddToPhotoLineUseCases_Factory(photoLineRepositoryProvider, userUseCasesProvider);
  }

  public static AddToPhotoLineUseCases newInstance(IPhotoLineRepository photoLineRepository,
      IUserUseCases userUseCases) {
    return new AddToPhotoLineUseCases(photoLineRepository, userUseCases);
  }
}
