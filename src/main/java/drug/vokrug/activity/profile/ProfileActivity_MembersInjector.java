/*
 * Fills the dependency fields of a ProfileActivity. It holds one javax.inject Provider per
 * dependency, and injectMembers takes a value from each provider with get() and stores it into the
 * matching field of the activity it is given. The providers arrive once, through the constructor
 * or the static create factory, and are kept in final fields, so one injector can fill any number
 * of activities. Each field is written by a small static injectX method, and injectMembers calls
 * these in a fixed sequence. The first step goes through UpdateableActivity_MembersInjector for
 * the injector field; the remaining 25 go through this class's own methods.
 */
package drug.vokrug.activity.profile;

import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesRepository;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Implements Dagger's MembersInjector contract for ProfileActivity. Its only state is 26
 * providers, which are final and never reassigned after construction, so concurrent calls share
 * nothing mutable here.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Supplies the DispatchingAndroidInjector. Its value is handed to the
   * UpdateableActivity_MembersInjector helper rather than to a method of this class.
   */
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Feeds the activity's userStorage field, whose declared type is UsersRepository rather than an
   * interface like most neighbours.
   */
  private final Provider<UsersRepository> userStorageProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IOneLinkNavigator> oneLinkNavigatorProvider;

  private final Provider<IBirthdayUseCases> birthdayUseCasesProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  /**
   * Unlike most providers here, this one supplies the concrete class ClientOpenChatStatsUseCase,
   * not an interface.
   */
  private final Provider<ClientOpenChatStatsUseCase> clientOpenChatStatsUseCaseProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider;

  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<IFavoriteStatsUseCase> favoriteStatsUseCaseProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  /**
   * This provider and the next differ only in the view-model type argument. Because
   * Provider<DaggerViewModelFactory<A>> is not assignable to Provider<DaggerViewModelFactory<B>>,
   * the compiler rejects any swap of the two.
   */
  private final Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> notificationsViewModelFactoryProvider;

  private final Provider<DaggerViewModelFactory<ProfileActivityViewModel>> viewModelFactoryProvider;

  /**
   * Supplies a concrete class from this package, not an interface.
   */
  private final Provider<ProfileActivityDeleteHistoryDelegate> deleteHistoryDelegateProvider;

  /**
   * Stores the providers without calling any of them and without null checks. A null provider goes
   * unnoticed here and only fails with a NullPointerException when injectMembers calls get() on
   * it. Every parameter has a distinct type, so a misordered argument fails to compile rather than
   * wiring the wrong object. When adding a dependency, the field, this constructor, create,
   * injectMembers and a new static method all need the same entry.
   */
  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IOneLinkNavigator> oneLinkNavigatorProvider,
      Provider<IBirthdayUseCases> birthdayUseCasesProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider,
      Provider<ClientOpenChatStatsUseCase> clientOpenChatStatsUseCaseProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatsUseCaseProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> notificationsViewModelFactoryProvider,
      Provider<DaggerViewModelFactory<ProfileActivityViewModel>> viewModelFactoryProvider,
      Provider<ProfileActivityDeleteHistoryDelegate> deleteHistoryDelegateProvider) {
    this.injectorProvider = injectorProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.userStorageProvider = userStorageProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.oneLinkNavigatorProvider = oneLinkNavigatorProvider;
    this.birthdayUseCasesProvider = birthdayUseCasesProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
    this.clientOpenChatStatsUseCaseProvider = clientOpenChatStatsUseCaseProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.interstitialAdsUseCasesProvider = interstitialAdsUseCasesProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoriteStatsUseCaseProvider = favoriteStatsUseCaseProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.impressionDataStatsUseCaseProvider = impressionDataStatsUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.notificationsViewModelFactoryProvider = notificationsViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deleteHistoryDelegateProvider = deleteHistoryDelegateProvider;
  }

  /**
   * Static factory that only forwards its 26 providers, in the same order, to the constructor. It
   * is the public way to build the injector; the constructor is also public, and the two are
   * equivalent.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IOneLinkNavigator> oneLinkNavigatorProvider,
      Provider<IBirthdayUseCases> birthdayUseCasesProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider,
      Provider<ClientOpenChatStatsUseCase> clientOpenChatStatsUseCaseProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatsUseCaseProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> notificationsViewModelFactoryProvider,
      Provider<DaggerViewModelFactory<ProfileActivityViewModel>> viewModelFactoryProvider,
      Provider<ProfileActivityDeleteHistoryDelegate> deleteHistoryDelegateProvider) {
    // Forwarding keeps the argument order identical to the constructor's. Since each type appears
    // once, the compiler enforces that match.
    return new ProfileActivity_MembersInjector(injectorProvider, conversationUseCasesProvider, chatsUseCasesProvider, userStorageProvider, accountUseCasesProvider, giftNavigatorProvider, billingNavigatorProvider, shortcutUseCasesProvider, deepLinkUseCasesProvider, oneLinkNavigatorProvider, birthdayUseCasesProvider, moderationNavigatorProvider, screenshotLockUseCasesProvider, clientOpenChatStatsUseCaseProvider, friendsUseCasesProvider, interstitialAdsUseCasesProvider, favoritesRepositoryProvider, favoriteStatsUseCaseProvider, userUseCasesProvider, impressionDataStatsUseCaseProvider, configUseCasesProvider, vipNavigatorProvider, messagesUseCasesProvider, notificationsViewModelFactoryProvider, viewModelFactoryProvider, deleteHistoryDelegateProvider);
  }

  /**
   * Calls get() on every provider once for each activity passed in. Whether two activities receive
   * the same object therefore depends on how each provider was bound, not on this class. If any
   * get() throws, injection stops there. Fields assigned earlier stay set, and later ones keep
   * whatever they held before, which is null for a freshly created activity.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    // The injector field is set through UpdateableActivity_MembersInjector's static helper, which
    // accepts this ProfileActivity, so that field belongs to the type the helper serves. This
    // class has no setter of its own for it, and it is written before any field handled here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    // From here on, each line pairs one provider with the same-named static method below, in the
    // same order as the fields.
    injectConversationUseCases(instance, conversationUseCasesProvider.get());
    injectChatsUseCases(instance, chatsUseCasesProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectAccountUseCases(instance, accountUseCasesProvider.get());
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectShortcutUseCases(instance, shortcutUseCasesProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
    injectOneLinkNavigator(instance, oneLinkNavigatorProvider.get());
    injectBirthdayUseCases(instance, birthdayUseCasesProvider.get());
    injectModerationNavigator(instance, moderationNavigatorProvider.get());
    injectScreenshotLockUseCases(instance, screenshotLockUseCasesProvider.get());
    // Receives a concrete ClientOpenChatStatsUseCase rather than an interface, so the provider
    // must yield that exact class or a subclass.
    injectClientOpenChatStatsUseCase(instance, clientOpenChatStatsUseCaseProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
    injectInterstitialAdsUseCases(instance, interstitialAdsUseCasesProvider.get());
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    injectFavoriteStatsUseCase(instance, favoriteStatsUseCaseProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectImpressionDataStatsUseCase(instance, impressionDataStatsUseCaseProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectMessagesUseCases(instance, messagesUseCasesProvider.get());
    // Stores a factory object for ProfileNotificationsViewModel; the injection step itself creates
    // no view model.
    injectNotificationsViewModelFactory(instance, notificationsViewModelFactoryProvider.get());
    // Same as the previous step but for ProfileActivityViewModel. The generic types keep the two
    // factories from landing in each other's fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Final step; once it returns, every field listed in this class has been assigned from its
    // provider.
    injectDeleteHistoryDelegate(instance, deleteHistoryDelegateProvider.get());
  }

  /**
   * Each static injectX method, like this one, assigns its argument straight to the activity field
   * of the same name. There is no check, so a null argument is stored as is. Being public and
   * static, these methods let the field be set without an injector instance. Writing the field
   * directly requires ProfileActivity to keep it non-private and visible from this package.
   */
  public static void injectConversationUseCases(ProfileActivity instance,
      IConversationUseCases conversationUseCases) {
    instance.conversationUseCases = conversationUseCases;
  }

  public static void injectChatsUseCases(ProfileActivity instance, IChatsUseCases chatsUseCases) {
    instance.chatsUseCases = chatsUseCases;
  }

  /**
   * The field name userStorage and the type UsersRepository differ, but the method name follows
   * the field, so renaming the activity field means renaming this method and its call in
   * injectMembers.
   */
  public static void injectUserStorage(ProfileActivity instance, UsersRepository userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectAccountUseCases(ProfileActivity instance,
      IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }

  public static void injectGiftNavigator(ProfileActivity instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(ProfileActivity instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectShortcutUseCases(ProfileActivity instance,
      IShortcutUseCases shortcutUseCases) {
    instance.shortcutUseCases = shortcutUseCases;
  }

  public static void injectDeepLinkUseCases(ProfileActivity instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }

  public static void injectOneLinkNavigator(ProfileActivity instance,
      IOneLinkNavigator oneLinkNavigator) {
    instance.oneLinkNavigator = oneLinkNavigator;
  }

  public static void injectBirthdayUseCases(ProfileActivity instance,
      IBirthdayUseCases birthdayUseCases) {
    instance.birthdayUseCases = birthdayUseCases;
  }

  public static void injectModerationNavigator(ProfileActivity instance,
      IModerationNavigator moderationNavigator) {
    instance.moderationNavigator = moderationNavigator;
  }

  public static void injectScreenshotLockUseCases(ProfileActivity instance,
      IScreenshotLockUseCases screenshotLockUseCases) {
    instance.screenshotLockUseCases = screenshotLockUseCases;
  }

  /**
   * The parameter type here is concrete, so callers passing a test double must subclass
   * ClientOpenChatStatsUseCase rather than implement an interface.
   */
  public static void injectClientOpenChatStatsUseCase(ProfileActivity instance,
      ClientOpenChatStatsUseCase clientOpenChatStatsUseCase) {
    instance.clientOpenChatStatsUseCase = clientOpenChatStatsUseCase;
  }

  public static void injectFriendsUseCases(ProfileActivity instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectInterstitialAdsUseCases(ProfileActivity instance,
      IInterstitialAdsUseCases interstitialAdsUseCases) {
    instance.interstitialAdsUseCases = interstitialAdsUseCases;
  }

  /**
   * Sets favoritesRepository; like the other setters, calling it again simply overwrites the
   * earlier value with no cleanup of the old object.
   */
  public static void injectFavoritesRepository(ProfileActivity instance,
      IFavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectFavoriteStatsUseCase(ProfileActivity instance,
      IFavoriteStatsUseCase favoriteStatsUseCase) {
    instance.favoriteStatsUseCase = favoriteStatsUseCase;
  }

  public static void injectUserUseCases(ProfileActivity instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectImpressionDataStatsUseCase(ProfileActivity instance,
      IImpressionDataStatsUseCase impressionDataStatsUseCase) {
    instance.impressionDataStatsUseCase = impressionDataStatsUseCase;
  }

  public static void injectConfigUseCases(ProfileActivity instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectVipNavigator(ProfileActivity instance, IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  public static void injectMessagesUseCases(ProfileActivity instance,
      IMessagesUseCases messagesUseCases) {
    instance.messagesUseCases = messagesUseCases;
  }

  /**
   * Writes notificationsViewModelFactory. Its type argument differs from the one in
   * injectViewModelFactory, so passing the wrong factory is a compile error rather than a runtime
   * mix-up.
   */
  public static void injectNotificationsViewModelFactory(ProfileActivity instance,
      DaggerViewModelFactory<ProfileNotificationsViewModel> notificationsViewModelFactory) {
    instance.notificationsViewModelFactory = notificationsViewModelFactory;
  }

  /**
   * Writes viewModelFactory, the factory for ProfileActivityViewModel. Only the factory is stored;
   * no view model is built by this assignment.
   */
  public static void injectViewModelFactory(ProfileActivity instance,
      DaggerViewModelFactory<ProfileActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Last setter called by injectMembers. The assignment runs no code of the delegate; it only
   * stores the reference the provider returned.
   */
  public static void injectDeleteHistoryDelegate(ProfileActivity instance,
      ProfileActivityDeleteHistoryDelegate deleteHistoryDelegate) {
    instance.deleteHistoryDelegate = deleteHistoryDelegate;
  }
}
