/*
 * A Dagger factory that builds a FriendsUserCases from a UsersRepository provider. Every get call
 * fetches a repository from the provider and constructs a new instance.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class FriendsUserCases_Factory implements Factory<FriendsUserCases> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public FriendsUserCases_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public FriendsUserCases get() {
    return provideInstance(usersRepositoryProvider);
  }

  public static FriendsUserCases provideInstance(Provider<UsersRepository> usersRepositoryProvider) {
    return new FriendsUserCases(usersRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it. Nothing is fetched until get is called.
   */
  public static FriendsUserCases_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new FriendsUserCases_Factory(usersRepositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold a repository.
   */
  public static FriendsUserCases newFriendsUserCases(UsersRepository usersRepository) {
    return new FriendsUserCases(usersRepository);
  }
}
