/*
 * Supplies AboutMyselfInteractor for Dagger by resolving the held user use-cases provider in get()
 * and handing the result to newInstance, which calls the constructor.
 */
package drug.vokrug.profile.domain.aboutmyself;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;

public final class AboutMyselfInteractor_Factory implements Factory<AboutMyselfInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public AboutMyselfInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public AboutMyselfInteractor get() {
    // Nothing is cached: every call resolves the provider and constructs a new interactor.
    return newInstance(userUseCasesProvider.get());
  }

  public static AboutMyselfInteractor_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new AboutMyselfInteractor_Factory(userUseCasesProvider);
  }

  public static AboutMyselfInteractor newInstance(IUserUseCases userUseCases) {
    return new AboutMyselfInteractor(userUseCases);
  }
}
