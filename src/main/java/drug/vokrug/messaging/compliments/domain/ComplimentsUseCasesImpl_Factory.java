/*
 * Assembles ComplimentsUseCasesImpl for Dagger from seven providers: the compliments repository,
 * preferences, user, balance, friends and config use cases, plus a Boolean named frim. get
 * resolves every provider and passes the values by position to newInstance, which calls the
 * constructor with the same argument order. The provider fields are set once in the constructor
 * and never reassigned.
 */
package drug.vokrug.messaging.compliments.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ComplimentsUseCasesImpl_Factory implements Factory<ComplimentsUseCasesImpl> {
  private final Provider<IComplimentsRepository> repositoryProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IUserUseCases> usersProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Boxed Boolean provider whose value is unboxed to a primitive boolean when passed to
   * newInstance, so a provider returning null would throw a NullPointerException at that point.
   */
  private final Provider<Boolean> frimProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ComplimentsUseCasesImpl_Factory(Provider<IComplimentsRepository> repositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IUserUseCases> usersProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<Boolean> frimProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.usersProvider = usersProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.frimProvider = frimProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ComplimentsUseCasesImpl get() {
    // Providers are resolved left to right as written, and every call yields a new
    // ComplimentsUseCasesImpl. Argument order must match newInstance; because all seven types
    // differ, a mismatch fails to compile rather than silently swapping values.
    return newInstance(repositoryProvider.get(), prefsUseCasesProvider.get(), usersProvider.get(), balanceRepositoryProvider.get(), friendsUseCasesProvider.get(), frimProvider.get(), configUseCasesProvider.get());
  }

  public static ComplimentsUseCasesImpl_Factory create(
      Provider<IComplimentsRepository> repositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IUserUseCases> usersProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<Boolean> frimProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ComplimentsUseCasesImpl_Factory(repositoryProvider, prefsUseCasesProvider, usersProvider, balanceRepositoryProvider, friendsUseCasesProvider, frimProvider, configUseCasesProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so a direct caller outside Dagger passes a plain value
   * and no null can reach the constructor.
   */
  public static ComplimentsUseCasesImpl newInstance(IComplimentsRepository repository,
      IPrefsUseCases prefsUseCases, IUserUseCases users, IBalanceRepository balanceRepository,
      IFriendsUseCases friendsUseCases, boolean frim, IConfigUseCases configUseCases) {
    return new ComplimentsUseCasesImpl(repository, prefsUseCases, users, balanceRepository, friendsUseCases, frim, configUseCases);
  }
}
