/*
 * Dagger Factory for SearchUsersParamsInteractor, built from user use cases and config use cases.
 * get resolves both providers on each call and passes them, cast to their interfaces, to
 * newInstance, which invokes the constructor. create merely wraps the two providers in a new
 * factory.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SearchUsersParamsInteractor_Factory implements Factory {
  private final Provider userUseCasesProvider;

  private final Provider configUseCasesProvider;

  public SearchUsersParamsInteractor_Factory(Provider userUseCasesProvider,
      Provider configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SearchUsersParamsInteractor get() {
    // User use cases come first and config second, matching the constructor; a provider of the
    // wrong type fails the cast here.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }

  public static SearchUsersParamsInteractor_Factory create(
      Provider userUseCasesProvider,
      Provider configUseCasesProvider) {
    return new SearchUsersParamsInteractor_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  public static SearchUsersParamsInteractor newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new SearchUsersParamsInteractor(userUseCases, configUseCases);
  }
}
