/*
 * Turns the UserUseCases from userUseCasesProvider into the IUserUseCases binding by passing it
 * through UserModule's provideIUserUseCases. Calls flow from get to provideInstance and then to
 * the static proxy, which invokes the module and rejects a null result. The constructor and create
 * only store the module and provider, so nothing is fetched until get runs.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideIUserUseCasesFactory implements Factory<IUserUseCases> {
  private final UserModule module;

  private final Provider<UserUseCases> userUseCasesProvider;

  public UserModule_ProvideIUserUseCasesFactory(UserModule module,
      Provider<UserUseCases> userUseCasesProvider) {
    this.module = module;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public IUserUseCases get() {
    return provideInstance(module, userUseCasesProvider);
  }

  /**
   * The provider is read here, before the module is called, so a failure inside it surfaces before
   * provideIUserUseCases runs.
   */
  public static IUserUseCases provideInstance(UserModule module,
      Provider<UserUseCases> userUseCasesProvider) {
    return proxyProvideIUserUseCases(module, userUseCasesProvider.get());
  }

  public static UserModule_ProvideIUserUseCasesFactory create(UserModule module,
      Provider<UserUseCases> userUseCasesProvider) {
    return new UserModule_ProvideIUserUseCasesFactory(module, userUseCasesProvider);
  }

  public static IUserUseCases proxyProvideIUserUseCases(UserModule instance,
      UserUseCases userUseCases) {
    return Preconditions.checkNotNull(instance.provideIUserUseCases(userUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
