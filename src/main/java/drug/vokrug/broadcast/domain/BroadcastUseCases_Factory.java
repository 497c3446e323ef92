/*
 * Builds BroadcastUseCases instances from twelve providers covering the broadcast repository,
 * users, balance, region, date and time, preferences, navigation, notifications, images, config,
 * rewarded actions and connection info. The constructor and create store the providers; get
 * resolves each one and passes the results to newInstance, which calls the BroadcastUseCases
 * constructor. The argument order is the same in all four places, so adding or removing a
 * dependency means editing every list together.
 */
package drug.vokrug.broadcast.domain;

import dagger.internal.Factory;

import com.lannetia.network.IConnectionInfoUseCases;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Holds one provider per constructor parameter of BroadcastUseCases; the field names follow the
 * parameter names, with rewardedUseCasesProvider supplying IRewardedActionUseCases.
 */
public final class BroadcastUseCases_Factory implements Factory<BroadcastUseCases> {
  private final Provider<IBroadcastRepository> broadcastRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IRewardedActionUseCases> rewardedUseCasesProvider;

  /**
   * The connection info type comes from the com.lannetia.network package, not from the drug.vokrug
   * packages the other eleven dependencies come from.
   */
  private final Provider<IConnectionInfoUseCases> connectionInfoUseCasesProvider;

  /**
   * Only stores the twelve providers; no provider is asked for a value until get runs.
   */
  public BroadcastUseCases_Factory(Provider<IBroadcastRepository> broadcastRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider, Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider,
      Provider<IConnectionInfoUseCases> connectionInfoUseCasesProvider) {
    // The assignments mirror the parameter list one to one, and each field is final, so the
    // providers never change after construction.
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.rewardedUseCasesProvider = rewardedUseCasesProvider;
    this.connectionInfoUseCasesProvider = connectionInfoUseCasesProvider;
  }

  @Override
  public BroadcastUseCases get() {
    // Resolves the providers in the listed order, repository first and connection info last, and
    // builds a new use-case object on each call. If any provider throws, no object is returned and
    // the providers after it are not asked.
    return newInstance(
        broadcastRepositoryProvider.get(),
        userUseCasesProvider.get(),
        balanceRepositoryProvider.get(),
        regionUseCasesProvider.get(),
        dateTimeUseCasesProvider.get(),
        prefsUseCasesProvider.get(),
        commonNavigatorProvider.get(),
        notificationsUseCasesProvider.get(),
        imageUseCasesProvider.get(),
        configUseCasesProvider.get(),
        rewardedUseCasesProvider.get(),
        connectionInfoUseCasesProvider.get());
  }

  /**
   * Static entry point that wraps the same twelve providers in a new factory, the same as calling
   * the constructor.
   */
  public static BroadcastUseCases_Factory create(
      Provider<IBroadcastRepository> broadcastRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider,
      Provider<IConnectionInfoUseCases> connectionInfoUseCasesProvider) {
    return new BroadcastUseCases_Factory(broadcastRepositoryProvider, userUseCasesProvider, balanceRepositoryProvider, regionUseCasesProvider, dateTimeUseCasesProvider, prefsUseCasesProvider, commonNavigatorProvider, notificationsUseCasesProvider, imageUseCasesProvider, configUseCasesProvider, rewardedUseCasesProvider, connectionInfoUseCasesProvider);
  }

  /**
   * Takes already resolved dependencies, letting a caller build the use cases without any
   * providers; each call creates a new object from the twelve arguments.
   */
  public static BroadcastUseCases newInstance(IBroadcastRepository broadcastRepository,
      IUserUseCases userUseCases, IBalanceRepository balanceRepository,
      IRegionUseCases regionUseCases, IDateTimeUseCases dateTimeUseCases,
      IPrefsUseCases prefsUseCases, ICommonNavigator commonNavigator,
      INotificationsUseCases notificationsUseCases, IImageUseCases imageUseCases,
      IConfigUseCases configUseCases, IRewardedActionUseCases rewardedUseCases,
      IConnectionInfoUseCases connectionInfoUseCases) {
    // Forwards the twelve arguments unchanged, in parameter order, to the BroadcastUseCases
    // constructor.
    return new BroadcastUseCases(broadcastRepository, userUseCases, balanceRepository, regionUseCases, dateTimeUseCases, prefsUseCases, commonNavigator, notificationsUseCases, imageUseCases, configUseCases, rewardedUseCases, connectionInfoUseCases);
  }
}
