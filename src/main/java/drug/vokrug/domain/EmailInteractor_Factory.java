/*
 * Dagger factory for EmailInteractor. get resolves an IUserUseCases from the stored provider on
 * every call and passes it to newInstance, which does nothing beyond calling the constructor.
 */
package drug.vokrug.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;

public final class EmailInteractor_Factory implements Factory {
  private final Provider userUseCasesProvider;

  public EmailInteractor_Factory(Provider userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public EmailInteractor get() {
    return newInstance((IUserUseCases) userUseCasesProvider.get());
  }

  public static EmailInteractor_Factory create(Provider userUseCasesProvider) {
    return new EmailInteractor_Factory(userUseCasesProvider);
  }

  public static EmailInteractor newInstance(IUserUseCases userUseCases) {
    return new EmailInteractor(userUseCases);
  }
}
