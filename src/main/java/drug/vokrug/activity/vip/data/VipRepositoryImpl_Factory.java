/*
 * Supplies VipRepositoryImpl instances for Dagger, building each one from the IUserUseCases its
 * provider returns.
 */
package drug.vokrug.activity.vip.data;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipRepositoryImpl_Factory implements Factory<VipRepositoryImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public VipRepositoryImpl_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public VipRepositoryImpl get() {
    // Nothing is cached here: every call resolves the provider again and constructs a new
    // repository.
    return newInstance(userUseCasesProvider.get());
  }

  public static VipRepositoryImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider) {
    return new VipRepositoryImpl_Factory(userUseCasesProvider);
  }

  /**
   * Builds the repository directly when the caller already holds the dependency.
   */
  public static VipRepositoryImpl newInstance(IUserUseCases userUseCases) {
    return new VipRepositoryImpl(userUseCases);
  }
}
