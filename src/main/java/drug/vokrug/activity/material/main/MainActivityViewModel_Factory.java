/*
 * Supplies MainActivityViewModel instances to Dagger by holding one Provider per constructor
 * dependency, twenty-nine in all. The static create method wraps a set of providers in a factory;
 * each later get call asks every provider for a value in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. Because providers are kept rather than
 * values, nothing is resolved until get runs, and every get call builds a new view model object.
 */
package drug.vokrug.activity.material.main;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.statistics.domain.IOneLinkRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.IOnboardingNavigator;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IRecommendedStreamUseCase;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;

/**
 * Implements Dagger's Factory, which extends the javax.inject Provider interface, so an instance
 * can be handed to anything that expects a Provider of MainActivityViewModel.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Field order mirrors the constructor parameter order of the view model; get, create and
   * newInstance all pass values positionally in this same sequence.
   */
  private final Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<GuestsComponent> guestsComponentProvider;

  private final Provider<EventsComponent> eventsComponentProvider;

  /**
   * Kept apart from prefsUseCasesProvider: this one supplies PreferencesComponent as argument
   * seven, while that one supplies IPrefsUseCases as argument three.
   */
  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IGeoSearchUseCases> geoSearchUseCasesProvider;

  private final Provider<IUserSessionUseCases> userSessionUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IStoriesUseCases> storiesUseCasesProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider;

  private final Provider<IAppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Feeds argument twenty-two; the matching newInstance parameter is onboardingNaigator, and the
   * one before it is named deepLinkNaigator although it receives an IDeepLinkNavigator.
   */
  private final Provider<IOnboardingNavigator> onboardingNaigatorProvider;

  private final Provider<IOneLinkRepository> oneLinkRepositoryProvider;

  private final Provider<IRecommendedStreamUseCase> recommendedStreamUseCaseProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<DrawerStateUseCase> drawerStateUseCaseProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider;

  /**
   * Last provider, feeding argument twenty-nine. Adding a dependency means a new field plus
   * matching edits to the constructor, the assignments, get, create and newInstance, with the new
   * entry at the same position in each.
   */
  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  /**
   * Receives the providers in view model parameter order and only stores them; create is a static
   * shortcut to this constructor.
   */
  public MainActivityViewModel_Factory(
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GuestsComponent> guestsComponentProvider,
      Provider<EventsComponent> eventsComponentProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<IUserSessionUseCases> userSessionUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IOnboardingNavigator> onboardingNaigatorProvider,
      Provider<IOneLinkRepository> oneLinkRepositoryProvider,
      Provider<IRecommendedStreamUseCase> recommendedStreamUseCaseProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<DrawerStateUseCase> drawerStateUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    // Only references are stored, so no provider is called during construction; a null provider is
    // kept as is and fails with NullPointerException only when get dereferences it.
    this.interstitialAdsUseCasesProvider = interstitialAdsUseCasesProvider;
    this.authStorageProvider = authStorageProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.guestsComponentProvider = guestsComponentProvider;
    this.eventsComponentProvider = eventsComponentProvider;
    this.preferencesProvider = preferencesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.geoSearchUseCasesProvider = geoSearchUseCasesProvider;
    this.userSessionUseCasesProvider = userSessionUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.storiesUseCasesProvider = storiesUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.screenPlacementUseCasesProvider = screenPlacementUseCasesProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.onboardingNaigatorProvider = onboardingNaigatorProvider;
    this.oneLinkRepositoryProvider = oneLinkRepositoryProvider;
    this.recommendedStreamUseCaseProvider = recommendedStreamUseCaseProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.drawerStateUseCaseProvider = drawerStateUseCaseProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.broadcastPromoUseCaseProvider = broadcastPromoUseCaseProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  /**
   * Resolves every dependency afresh and builds a new view model, so two calls return two distinct
   * objects even if some providers hand back shared values.
   */
  @Override
  public MainActivityViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in field order; if one
    // throws, the providers after it are not called and no view model is created.
    return newInstance(
        interstitialAdsUseCasesProvider.get(),
        authStorageProvider.get(),
        prefsUseCasesProvider.get(),
        usersRepositoryProvider.get(),
        guestsComponentProvider.get(),
        eventsComponentProvider.get(),
        preferencesProvider.get(),
        configUseCasesProvider.get(),
        userUseCasesProvider.get(),
        geoSearchUseCasesProvider.get(),
        userSessionUseCasesProvider.get(),
        deepLinkUseCasesProvider.get(),
        storiesUseCasesProvider.get(),
        gamesUseCasesProvider.get(),
        broadcastUseCasesProvider.get(),
        onboardingUseCasesProvider.get(),
        rewardedActionUseCasesProvider.get(),
        conversationUseCasesProvider.get(),
        screenPlacementUseCasesProvider.get(),
        appLifecycleObserverProvider.get(),
        deepLinkNavigatorProvider.get(),
        onboardingNaigatorProvider.get(),
        oneLinkRepositoryProvider.get(),
        recommendedStreamUseCaseProvider.get(),
        notificationsUseCasesProvider.get(),
        drawerStateUseCaseProvider.get(),
        vipNavigatorProvider.get(),
        broadcastPromoUseCaseProvider.get(),
        vipBenefitsUseCaseProvider.get());
  }

  /**
   * Static entry point that forwards its providers unchanged to the constructor.
   */
  public static MainActivityViewModel_Factory create(
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GuestsComponent> guestsComponentProvider,
      Provider<EventsComponent> eventsComponentProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<IUserSessionUseCases> userSessionUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IOnboardingNavigator> onboardingNaigatorProvider,
      Provider<IOneLinkRepository> oneLinkRepositoryProvider,
      Provider<IRecommendedStreamUseCase> recommendedStreamUseCaseProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<DrawerStateUseCase> drawerStateUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    // Arguments follow the constructor's parameter order. All twenty-nine provider types differ,
    // so swapping two of them fails to compile instead of silently mixing dependencies.
    return new MainActivityViewModel_Factory(interstitialAdsUseCasesProvider, authStorageProvider, prefsUseCasesProvider, usersRepositoryProvider, guestsComponentProvider, eventsComponentProvider, preferencesProvider, configUseCasesProvider, userUseCasesProvider, geoSearchUseCasesProvider, userSessionUseCasesProvider, deepLinkUseCasesProvider, storiesUseCasesProvider, gamesUseCasesProvider, broadcastUseCasesProvider, onboardingUseCasesProvider, rewardedActionUseCasesProvider, conversationUseCasesProvider, screenPlacementUseCasesProvider, appLifecycleObserverProvider, deepLinkNavigatorProvider, onboardingNaigatorProvider, oneLinkRepositoryProvider, recommendedStreamUseCaseProvider, notificationsUseCasesProvider, drawerStateUseCaseProvider, vipNavigatorProvider, broadcastPromoUseCaseProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing providers entirely; get
   * funnels through here so construction happens in one place.
   */
  public static MainActivityViewModel newInstance(
      IInterstitialAdsUseCases interstitialAdsUseCases, AuthStorage authStorage,
      IPrefsUseCases prefsUseCases, UsersRepository usersRepository,
      GuestsComponent guestsComponent, EventsComponent eventsComponent,
      PreferencesComponent preferences, IConfigUseCases configUseCases, IUserUseCases userUseCases,
      IGeoSearchUseCases geoSearchUseCases, IUserSessionUseCases userSessionUseCases,
      IDeepLinkUseCases deepLinkUseCases, IStoriesUseCases storiesUseCases,
      IGamesUseCases gamesUseCases, IBroadcastUseCases broadcastUseCases,
      IOnboardingUseCases onboardingUseCases, IRewardedActionUseCases rewardedActionUseCases,
      IConversationUseCases conversationUseCases,
      IScreenPlacementUseCase screenPlacementUseCases,
      IAppLifecycleObserver appLifecycleObserver, IDeepLinkNavigator deepLinkNaigator,
      IOnboardingNavigator onboardingNaigator, IOneLinkRepository oneLinkRepository,
      IRecommendedStreamUseCase recommendedStreamUseCase,
      INotificationsUseCases notificationsUseCases,
      DrawerStateUseCase drawerStateUseCase, IVipNavigator vipNavigator,
      BroadcastPromoUseCase broadcastPromoUseCase,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    // Passes every value straight through in the same order, with no null checks or other
    // validation in this method.
    return new MainActivityViewModel(interstitialAdsUseCases, authStorage, prefsUseCases, usersRepository, guestsComponent, eventsComponent, preferences, configUseCases, userUseCases, geoSearchUseCases, userSessionUseCases, deepLinkUseCases, storiesUseCases, gamesUseCases, broadcastUseCases, onboardingUseCases, rewardedActionUseCases, conversationUseCases, screenPlacementUseCases, appLifecycleObserver, deepLinkNaigator, onboardingNaigator, oneLinkRepository, recommendedStreamUseCase, notificationsUseCases, drawerStateUseCase, vipNavigator, broadcastPromoUseCase, vipBenefitsUseCase);
  }
}
