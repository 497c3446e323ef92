/*
 * Fills the injectable fields of a ChatFragment after it has been created, because Android
 * instantiates fragments itself rather than through a constructor Dagger controls. injectMembers
 * first sets the view model factory declared on the base clean fragment through
 * DaggerBaseCleanFragment_MembersInjector. It then assigns seven ChatFragment fields from their
 * providers. The static inject* helpers write the fields directly, so those fields must be visible
 * to this package. The helpers can also be called one at a time to set a single dependency.
 */
package drug.vokrug.messaging.chat.presentation;

import com.lannetia.ads.domain.IYandexMediationUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

import drug.vokrug.ad.IAttachBannerNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Despite its generic name, this provider feeds the DaggerViewModelFactory that the base
   * fragment receives.
   */
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateUseCasesProvider;

  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider;

  private final Provider<IAttachBannerNavigator> attachBannerNavigatorProvider;

  private final Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  public ChatFragment_MembersInjector(Provider<DaggerViewModelFactory> valueProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider,
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider,
      Provider<ILoginService> loginServiceProvider) {
    this.valueProvider = valueProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateUseCasesProvider = dateUseCasesProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.messagePanelDelegateProvider = messagePanelDelegateProvider;
    this.attachBannerNavigatorProvider = attachBannerNavigatorProvider;
    this.yandexMediationUseCasesProvider = yandexMediationUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ChatFragment>. Like the constructor, it stores
   * the providers without resolving any.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<DaggerViewModelFactory> valueProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider,
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider,
      Provider<ILoginService> loginServiceProvider) {
    return new ChatFragment_MembersInjector(valueProvider, userUseCasesProvider, dateUseCasesProvider, stickerUseCasesProvider, messagePanelDelegateProvider, attachBannerNavigatorProvider, yandexMediationUseCasesProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The base class field is set first, ahead of ChatFragment's own fields. Each provider is
    // resolved once per injectMembers call, so injecting two fragments draws two values from every
    // provider.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectDateUseCases(instance, dateUseCasesProvider.get());
    injectStickerUseCases(instance, stickerUseCasesProvider.get());
    // The panel delegate is requested from its Provider on each injection. Whether that yields a
    // new delegate depends on the binding behind the Provider.
    injectMessagePanelDelegate(instance, messagePanelDelegateProvider.get());
    injectAttachBannerNavigator(instance, attachBannerNavigatorProvider.get());
    injectYandexMediationUseCases(instance, yandexMediationUseCasesProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Each inject* helper is a plain field assignment with no null check, so passing null just sets
   * the fragment's field to null.
   */
  public static void injectUserUseCases(ChatFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectDateUseCases(ChatFragment instance, IDateTimeUseCases dateUseCases) {
    instance.dateUseCases = dateUseCases;
  }

  public static void injectStickerUseCases(ChatFragment instance,
      IStickersUseCases stickerUseCases) {
    instance.stickerUseCases = stickerUseCases;
  }

  public static void injectMessagePanelDelegate(ChatFragment instance,
      ChatFragmentMessagePanelDelegate messagePanelDelegate) {
    instance.messagePanelDelegate = messagePanelDelegate;
  }

  public static void injectAttachBannerNavigator(ChatFragment instance,
      IAttachBannerNavigator attachBannerNavigator) {
    instance.attachBannerNavigator = attachBannerNavigator;
  }

  public static void injectYandexMediationUseCases(ChatFragment instance,
      IYandexMediationUseCases yandexMediationUseCases) {
    instance.yandexMediationUseCases = yandexMediationUseCases;
  }

  /**
   * This is the last assignment in injectMembers. Any ChatFragment code that reads loginService
   * has to run after injection has finished.
   */
  public static void injectLoginService(ChatFragment instance, ILoginService loginService) {
    instance.loginService = loginService;
  }
}
