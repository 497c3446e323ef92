/*
 * Builds FriendsUseCases for the dependency graph; get() and provideInstance read a
 * UsersRepository from the held provider and construct a new FriendsUseCases on every call, with
 * nothing cached.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class FriendsUseCases_Factory implements Factory<FriendsUseCases> {
  /**
   * Resolved only inside get(), not when the factory is created.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public FriendsUseCases_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public FriendsUseCases get() {
    return provideInstance(usersRepositoryProvider);
  }

  public static FriendsUseCases provideInstance(Provider<UsersRepository> usersRepositoryProvider) {
    return new FriendsUseCases(usersRepositoryProvider.get());
  }

  public static FriendsUseCases_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new FriendsUseCases_Factory(usersRepositoryProvider);
  }

  /**
   * Builds from a repository the caller already holds, bypassing the provider entirely.
   */
  public static FriendsUseCases newFriendsUseCases(UsersRepository usersRepository) {
    return new FriendsUseCases(usersRepository);
  }
}
