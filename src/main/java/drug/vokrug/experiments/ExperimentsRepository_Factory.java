package drug.vokrug.experiments;

import ad.c_2;

import dn.a_2;

import drug.vokrug.system.component.UsersRepository;

public final class ExperimentsRepository_Factory implements c_2 {
  private final a_2 usersProvider;

  public ExperimentsRepository_Factory(a_2 usersProvider) {
    this.usersProvider = usersProvider;
  }

  /**
   * Each call builds a new ExperimentsRepository. A dependency that is not a UsersRepository
   * throws ClassCastException.
   */
  @Override
  public ExperimentsRepository get() {
    return newInstance((UsersRepository) usersProvider.get());
  }

  public static ExperimentsRepository_Factory create(a_2 usersProvider) {
    return new ExperimentsRepository_Factory(usersProvider);
  }

  public static ExperimentsRepository newInstance(UsersRepository users) {
    return new ExperimentsRepository(users);
  }
}
