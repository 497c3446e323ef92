package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Produces a new SearchUsersParamsInteractor on every get() from the user use cases and config use
 * cases providers.
 */
public final class SearchUsersParamsInteractor_Factory implements c_2 {
  private final a_2 userUseCasesProvider;

  private final a_2 configUseCasesProvider;

  public SearchUsersParamsInteractor_Factory(a_2 userUseCasesProvider,
      a_2 configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SearchUsersParamsInteractor get() {
    // Order must match the constructor: user use cases first, then config use cases. A provider of
    // the wrong type throws ClassCastException.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }

  public static SearchUsersParamsInteractor_Factory create(
      a_2 userUseCasesProvider,
      a_2 configUseCasesProvider) {
    return new SearchUsersParamsInteractor_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  public static SearchUsersParamsInteractor newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new SearchUsersParamsInteractor(userUseCases, configUseCases);
  }
}
