package drug.vokrug.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.user.IUserUseCases;

public final class EmailInteractor_Factory implements c_2 {
  private final a_2 userUseCasesProvider;

  public EmailInteractor_Factory(a_2 userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Each call builds a new EmailInteractor. The dependency must be an IUserUseCases, or the cast
   * throws ClassCastException.
   */
  @Override
  public EmailInteractor get() {
    return newInstance((IUserUseCases) userUseCasesProvider.get());
  }

  public static EmailInteractor_Factory create(a_2 userUseCasesProvider) {
    return new EmailInteractor_Factory(userUseCasesProvider);
  }

  public static EmailInteractor newInstance(IUserUseCases userUseCases) {
    return new EmailInteractor(userUseCases);
  }
}
