/*
 * Assembles UserUseCases for Dagger from six dependencies: a users repository, a common navigator,
 * a friends repository, config use cases, a VIP benefits use case and an app lifecycle observer.
 * Providers are stored at creation and resolved only inside get(). get() passes the six results to
 * newInstance and so to the UserUseCases constructor, building a new object per call. Keeping
 * providers instead of values lets the graph defer creating dependencies until a UserUseCases is
 * actually requested.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import com.lannetia.friends.domain.IFriendsRepository;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class UserUseCases_Factory implements Factory<UserUseCases> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IFriendsRepository> friendsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final Provider<IAppLifecycleObserver> appLifecycleObserverProvider;

  public UserUseCases_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public UserUseCases get() {
    // Providers are read in constructor parameter order on each call. If any provider throws, no
    // UserUseCases is built and the exception reaches the caller.
    return newInstance(usersRepositoryProvider.get(), commonNavigatorProvider.get(), friendsRepositoryProvider.get(), configUseCasesProvider.get(), vipBenefitsUseCaseProvider.get(), appLifecycleObserverProvider.get());
  }

  public static UserUseCases_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider) {
    // Stores the six providers in a new factory; nothing is resolved here.
    return new UserUseCases_Factory(usersRepositoryProvider, commonNavigatorProvider, friendsRepositoryProvider, configUseCasesProvider, vipBenefitsUseCaseProvider, appLifecycleObserverProvider);
  }

  /**
   * Bypasses the providers entirely; callers must pass already built dependencies in the order the
   * UserUseCases constructor expects.
   */
  public static UserUseCases newInstance(UsersRepository usersRepository,
      ICommonNavigator commonNavigator, IFriendsRepository friendsRepository,
      IConfigUseCases configUseCases, IVipBenefitsUseCase vipBenefitsUseCase,
      IAppLifecycleObserver appLifecycleObserver) {
    return new UserUseCases(usersRepository, commonNavigator, friendsRepository, configUseCases, vipBenefitsUseCase, appLifecycleObserver);
  }
}
