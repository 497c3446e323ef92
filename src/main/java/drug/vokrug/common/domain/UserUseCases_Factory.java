package drug.vokrug.common.domain;

import ad.c_2;

import com.lannetia.friends.domain.IFriendsRepository;

import dn.a_2;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.vip.IVipBenefitsUseCase;

/**
 * Factory for UserUseCases. The six dependency sources are kept in the order of the UserUseCases
 * constructor parameters.
 */
public final class UserUseCases_Factory implements c_2<UserUseCases> {
  private final a_2<UsersRepository> usersRepositoryProvider;

  private final a_2<ICommonNavigator> commonNavigatorProvider;

  private final a_2<IFriendsRepository> friendsRepositoryProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  private final a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final a_2<IAppLifecycleObserver> appLifecycleObserverProvider;

  public UserUseCases_Factory(a_2<UsersRepository> usersRepositoryProvider,
      a_2<ICommonNavigator> commonNavigatorProvider,
      a_2<IFriendsRepository> friendsRepositoryProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      a_2<IAppLifecycleObserver> appLifecycleObserverProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public UserUseCases get() {
    // Builds a new UserUseCases on every call. The six sources are asked in field order, left to
    // right, as Java evaluates arguments.
    return newInstance(usersRepositoryProvider.get(), commonNavigatorProvider.get(), friendsRepositoryProvider.get(), configUseCasesProvider.get(), vipBenefitsUseCaseProvider.get(), appLifecycleObserverProvider.get());
  }

  public static UserUseCases_Factory create(
      a_2<UsersRepository> usersRepositoryProvider,
      a_2<ICommonNavigator> commonNavigatorProvider,
      a_2<IFriendsRepository> friendsRepositoryProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      a_2<IAppLifecycleObserver> appLifecycleObserverProvider) {
    return new UserUseCases_Factory(usersRepositoryProvider, commonNavigatorProvider, friendsRepositoryProvider, configUseCasesProvider, vipBenefitsUseCaseProvider, appLifecycleObserverProvider);
  }

  /**
   * Builds directly from ready dependencies, for callers that do not use the stored sources.
   */
  public static UserUseCases newInstance(UsersRepository usersRepository,
      ICommonNavigator commonNavigator, IFriendsRepository friendsRepository,
      IConfigUseCases configUseCases, IVipBenefitsUseCase vipBenefitsUseCase,
      IAppLifecycleObserver appLifecycleObserver) {
    return new UserUseCases(usersRepository, commonNavigator, friendsRepository, configUseCases, vipBenefitsUseCase, appLifecycleObserver);
  }
}
