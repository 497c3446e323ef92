/*
 * Builds an IFriendsUseCases by fetching a UsersRepository from repoProvider and passing it to
 * UserModule's provideIFriendsUseCases. The instance get method and the static provideInstance
 * share one path. The module is only called inside the static proxy, so the null check applies to
 * every route.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideIFriendsUseCasesFactory implements Factory<IFriendsUseCases> {
  private final UserModule module;

  private final Provider<UsersRepository> repoProvider;

  public UserModule_ProvideIFriendsUseCasesFactory(UserModule module,
      Provider<UsersRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Each call reads repoProvider anew and invokes the module again, and no result is kept between
   * calls.
   */
  @Override
  public IFriendsUseCases get() {
    return provideInstance(module, repoProvider);
  }

  public static IFriendsUseCases provideInstance(UserModule module,
      Provider<UsersRepository> repoProvider) {
    return proxyProvideIFriendsUseCases(module, repoProvider.get());
  }

  public static UserModule_ProvideIFriendsUseCasesFactory create(UserModule module,
      Provider<UsersRepository> repoProvider) {
    return new UserModule_ProvideIFriendsUseCasesFactory(module, repoProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static IFriendsUseCases proxyProvideIFriendsUseCases(UserModule instance,
      UsersRepository repo) {
    return Preconditions.checkNotNull(instance.provideIFriendsUseCases(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
