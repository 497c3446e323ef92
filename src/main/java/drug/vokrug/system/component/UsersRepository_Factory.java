/*
 * Dagger factory for UsersRepository. It stores eight providers and, on each get, asks every
 * provider for a value and passes the values to the UsersRepository constructor in the declared
 * order. Whether a given dependency is shared or new on each call depends on its provider, not on
 * this factory. create and the constructor only store the providers, while newInstance skips them
 * and builds from values the caller already has.
 */
package drug.vokrug.system.component;

import drug.vokrug.IServerDataParser;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.common.data.UserServerDataSource;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import java.util.concurrent.locks.ReadWriteLock;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<CurrentUserInfo> currentUserProvider;

  /**
   * Provider of the read-write lock passed to the repository for guarding data changes.
   */
  private final Provider<ReadWriteLock> dataChangeLockProvider;

  private final Provider<AppStateComponent> stateProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  private final Provider<UserServerDataSource> userServerDataSourceProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Only stores the providers; none are called until get runs.
   */
  public UsersRepository_Factory(Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider, Provider<AppStateComponent> stateProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<UserServerDataSource> userServerDataSourceProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.currentUserProvider = currentUserProvider;
    this.dataChangeLockProvider = dataChangeLockProvider;
    this.stateProvider = stateProvider;
    this.prefsProvider = prefsProvider;
    this.userServerDataSourceProvider = userServerDataSourceProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.serverDataParserProvider = serverDataParserProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public UsersRepository get() {
    // Calls every provider on each get, in argument order, so each call may yield a new repository
    // with fresh dependencies.
    return newInstance(currentUserProvider.get(), dataChangeLockProvider.get(), stateProvider.get(), prefsProvider.get(), userServerDataSourceProvider.get(), accountUseCasesProvider.get(), serverDataParserProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static UsersRepository_Factory create(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider, Provider<AppStateComponent> stateProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<UserServerDataSource> userServerDataSourceProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    // Same as calling the constructor; this is the entry point Dagger-built code uses.
    return new UsersRepository_Factory(currentUserProvider, dataChangeLockProvider, stateProvider, prefsProvider, userServerDataSourceProvider, accountUseCasesProvider, serverDataParserProvider, dateTimeUseCasesProvider);
  }

  public static UsersRepository newInstance(CurrentUserInfo currentUser,
      ReadWriteLock dataChangeLock, AppStateComponent state, IPrefsUseCases prefs,
      UserServerDataSource userServerDataSource, IAccountUseCases accountUseCases,
      IServerDataParser serverDataParser, IDateTimeUseCases dateTimeUseCases) {
    // Builds the repository directly from the given values without touching any provider.
    return new UsersRepository(currentUser, dataChangeLock, state, prefs, userServerDataSource, accountUseCases, serverDataParser, dateTimeUseCases);
  }
}
