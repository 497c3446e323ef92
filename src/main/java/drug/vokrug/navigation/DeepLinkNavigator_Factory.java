/*
 * Assembles a DeepLinkNavigator from twenty dependencies: server data, deep-link, broadcast,
 * stream and games use cases, several other navigators, repositories and two storages. The class
 * holds only providers, and nothing is built until get() runs. get() pulls one value from each
 * provider in declaration order and passes all twenty to newInstance(), the single place that
 * calls the DeepLinkNavigator constructor. One input is itself a BroadcastNavigator, the type
 * BroadcastNavigator_Factory constructs from user, broadcast and regions dependencies.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import com.lannetia.deeplink.domain.DeeplinkStorageRepository;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import javax.inject.Provider;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;

public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {

  /**
   * The order of these twenty fields mirrors the constructor, get() and newInstance() parameter
   * lists; a new dependency has to be added at the same position in all four places.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  /**
   * The same IBroadcastUseCases type that BroadcastNavigator_Factory also takes, passed here
   * straight to DeepLinkNavigator as its third argument.
   */
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  /**
   * Provider for the current user; it is resolved at each get(), so every new navigator receives
   * whatever CurrentUserInfo the provider yields at that moment.
   */
  private final Provider<CurrentUserInfo> currentUserProvider;

  /**
   * The VIP, user, messaging, gifts and support navigators follow as arguments five to nine.
   */
  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  /**
   * The open-stream navigator and the next field's stream navigator have different types,
   * IOpenVideoStreamNavigator and IVideoStreamNavigator, and stay in two separate slots.
   */
  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  /**
   * Named streamsUseCasesProvider here but passed as the twelfth constructor argument, right after
   * the two stream navigators.
   */
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  /**
   * ISelectNavigator provider, fourteenth argument; SelectNavigatorImpl_Factory in this package
   * takes an IUserUseCases to build its own navigator.
   */
  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IEventDetailsRepository> eventDetailsRepositoryProvider;

  /**
   * Sixteenth argument; UsersRepository is a type from drug.vokrug.system.component, the same
   * package as the RegionsComponent used by BroadcastNavigator_Factory.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * IronSourceOfferwallNavigator is the only type here from the com.lannetia.offerwall package; it
   * fills the seventeenth slot.
   */
  private final Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider;

  /**
   * A BroadcastNavigator, which BroadcastNavigator_Factory builds from user, broadcast and regions
   * dependencies; broadcastUseCasesProvider above supplies the same IBroadcastUseCases type
   * directly.
   */
  private final Provider<BroadcastNavigator> broadcastNavigatorProvider;

  /**
   * AuthStorage and the deep-link storage repository are the last two arguments, nineteenth and
   * twentieth.
   */
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<DeeplinkStorageRepository> deeplinkStorageRepositoryProvider;

  /**
   * Only stores the providers, without calling get() on any of them, so creating this factory
   * builds no dependency and the graph can be wired before any value exists.
   */
  public DeepLinkNavigator_Factory(Provider<IServerDataSource> serverDataSourceProvider, Provider<IDeepLinkUseCases> deepLinkUseCasesProvider, Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<CurrentUserInfo> currentUserProvider, Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IMessagingNavigator> messagingNavigatorProvider, Provider<IGiftsNavigator> giftsNavigatorProvider, Provider<ISupportNavigator> supportNavigatorProvider, Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider, Provider<IVideoStreamNavigator> streamNavigatorProvider, Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IGamesUseCases> gamesUseCasesProvider, Provider<ISelectNavigator> selectNavigatorProvider, Provider<IEventDetailsRepository> eventDetailsRepositoryProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider, Provider<BroadcastNavigator> broadcastNavigatorProvider, Provider<AuthStorage> authStorageProvider, Provider<DeeplinkStorageRepository> deeplinkStorageRepositoryProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.eventDetailsRepositoryProvider = eventDetailsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.offerwallNavigatorProvider = offerwallNavigatorProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
    this.authStorageProvider = authStorageProvider;
    this.deeplinkStorageRepositoryProvider = deeplinkStorageRepositoryProvider;
  }

  /**
   * Each call resolves all twenty providers, left to right in argument order, and returns a new
   * DeepLinkNavigator. If any provider throws, the later providers are not called and no navigator
   * is made.
   */
  @Override
  public DeepLinkNavigator get() {
    return newInstance(
        serverDataSourceProvider.get(), 
        deepLinkUseCasesProvider.get(), 
        broadcastUseCasesProvider.get(), 
        currentUserProvider.get(), 
        vipNavigatorProvider.get(), 
        userNavigatorProvider.get(), 
        messagingNavigatorProvider.get(), 
        giftsNavigatorProvider.get(), 
        supportNavigatorProvider.get(), 
        openStreamNavigatorProvider.get(), 
        streamNavigatorProvider.get(), 
        streamsUseCasesProvider.get(), 
        gamesUseCasesProvider.get(), 
        selectNavigatorProvider.get(), 
        eventDetailsRepositoryProvider.get(), 
        usersRepositoryProvider.get(), 
        offerwallNavigatorProvider.get(), 
        broadcastNavigatorProvider.get(), 
        authStorageProvider.get(), 
        deeplinkStorageRepositoryProvider.get());
  }

  /**
   * Static form of the constructor with the same twenty providers in the same order; like it, it
   * resolves nothing.
   */
  public static DeepLinkNavigator_Factory create(Provider<IServerDataSource> serverDataSourceProvider, Provider<IDeepLinkUseCases> deepLinkUseCasesProvider, Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<CurrentUserInfo> currentUserProvider, Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IMessagingNavigator> messagingNavigatorProvider, Provider<IGiftsNavigator> giftsNavigatorProvider, Provider<ISupportNavigator> supportNavigatorProvider, Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider, Provider<IVideoStreamNavigator> streamNavigatorProvider, Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IGamesUseCases> gamesUseCasesProvider, Provider<ISelectNavigator> selectNavigatorProvider, Provider<IEventDetailsRepository> eventDetailsRepositoryProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider, Provider<BroadcastNavigator> broadcastNavigatorProvider, Provider<AuthStorage> authStorageProvider, Provider<DeeplinkStorageRepository> deeplinkStorageRepositoryProvider) {    return new DeepLinkNavigator_Factory(serverDataSourceProvider, deepLinkUseCasesProvider, broadcastUseCasesProvider, currentUserProvider, vipNavigatorProvider, userNavigatorProvider, messagingNavigatorProvider, giftsNavigatorProvider, supportNavigatorProvider, openStreamNavigatorProvider, streamNavigatorProvider, streamsUseCasesProvider, gamesUseCasesProvider, selectNavigatorProvider, eventDetailsRepositoryProvider, usersRepositoryProvider, offerwallNavigatorProvider, broadcastNavigatorProvider, authStorageProvider, deeplinkStorageRepositoryProvider);
  }

  /** Proxies {@link DeepLinkNavigator#DeepLinkNavigator(IServerDataSource,IDeepLinkUseCases,IBroadcastUseCases,CurrentUserInfo,IVipNavigator,IUserNavigator,IMessagingNavigator,IGiftsNavigator,ISupportNavigator,IOpenVideoStreamNavigator,IVideoStreamNavigator,IVideoStreamUseCases,IGamesUseCases,ISelectNavigator,IEventDetailsRepository,UsersRepository,IronSourceOfferwallNavigator,BroadcastNavigator,AuthStorage,DeeplinkStorageRepository)}. */
  public static DeepLinkNavigator newInstance(IServerDataSource serverDataSource, IDeepLinkUseCases deepLinkUseCases, IBroadcastUseCases broadcastUseCases, CurrentUserInfo currentUser, IVipNavigator vipNavigator, IUserNavigator userNavigator, IMessagingNavigator messagingNavigator, IGiftsNavigator giftsNavigator, ISupportNavigator supportNavigator, IOpenVideoStreamNavigator openStreamNavigator, IVideoStreamNavigator streamNavigator, IVideoStreamUseCases streamsUseCases, IGamesUseCases gamesUseCases, ISelectNavigator selectNavigator, IEventDetailsRepository eventDetailsRepository, UsersRepository usersRepository, IronSourceOfferwallNavigator offerwallNavigator, BroadcastNavigator broadcastNavigator, AuthStorage authStorage, DeeplinkStorageRepository deeplinkStorageRepository) {
    // Builds directly from ready instances, bypassing providers. Every parameter has its own
    // declared type, so two swapped arguments are usually caught at compile time unless one type
    // is assignable to the other.
    return new DeepLinkNavigator(serverDataSource, deepLinkUseCases, broadcastUseCases, currentUser, vipNavigator, userNavigator, messagingNavigator, giftsNavigator, supportNavigator, openStreamNavigator, streamNavigator, streamsUseCases, gamesUseCases, selectNavigator, eventDetailsRepository, usersRepository, offerwallNavigator, broadcastNavigator, authStorage, deeplinkStorageRepository);
  }
}
