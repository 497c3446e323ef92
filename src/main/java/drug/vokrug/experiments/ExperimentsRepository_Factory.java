/*
 * Dagger factory for ExperimentsRepository. get fetches a UsersRepository from the stored provider
 * on every call and passes it to newInstance, which only calls the constructor, so every get
 * returns a new repository.
 */
package drug.vokrug.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.system.component.UsersRepository;

public final class ExperimentsRepository_Factory implements Factory {
  private final Provider usersProvider;

  public ExperimentsRepository_Factory(Provider usersProvider) {
    this.usersProvider = usersProvider;
  }

  @Override
  public ExperimentsRepository get() {
    return newInstance((UsersRepository) usersProvider.get());
  }

  public static ExperimentsRepository_Factory create(Provider usersProvider) {
    return new ExperimentsRepository_Factory(usersProvider);
  }

  public static ExperimentsRepository newInstance(UsersRepository users) {
    return new ExperimentsRepository(users);
  }
}
