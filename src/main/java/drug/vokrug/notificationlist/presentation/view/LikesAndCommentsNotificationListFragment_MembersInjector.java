/*
 * Performs member injection for a LikesAndCommentsNotificationListFragment in the same way as the
 * guests injector, using the same eleven provider types. The providers are kept unused until
 * injectMembers asks each one for a value. Each value is then written through static helper
 * methods that belong to the clean-fragment base and the content-list fragment. Because the base
 * helper runs first, the fragment must be assignable to both base types.
 */
package drug.vokrug.notificationlist.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListPresenter;
import drug.vokrug.contentlist.presentation.IContentListView;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class LikesAndCommentsNotificationListFragment_MembersInjector
    implements MembersInjector<LikesAndCommentsNotificationListFragment> {
  /**
   * Provider for the view-model factory that the clean-fragment base stores; its generic arguments
   * must match the ones the base helper expects, or the call in injectMembers will not compile.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
      daggerViewModelFactoryProvider;

  /**
   * Each remaining provider field maps to one content-list member, except the ad provider, which
   * maps to three.
   */
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

  private final Provider<IRenderScriptProvider> renderScriptProvider;

  private final Provider<PostDelegate> postDelegateProvider;

  private final Provider<NoticeDelegate> noticeDelegateProvider;

  /**
   * One provider is read three times by injectMembers, once each for the inner, Appodeal and
   * Yandex ad slots.
   */
  private final Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Stores the eleven providers without checking them, so a null argument surfaces only on the
   * first injection. Keep the parameter order in step with create, which calls this constructor
   * positionally.
   */
  public LikesAndCommentsNotificationListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
          daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider, Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider) {
    // No get() is called during construction, so building the injector never forces creation of
    // the dependencies.
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.renderScriptProvider = renderScriptProvider;
    this.postDelegateProvider = postDelegateProvider;
    this.noticeDelegateProvider = noticeDelegateProvider;
    this.adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider =
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;
  }

  /**
   * Factory entry point that only delegates to the constructor, with the same positional order of
   * arguments.
   */
  public static MembersInjector<LikesAndCommentsNotificationListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
          daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider, Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider) {
    // Passing arguments in the wrong order between providers of identical types would compile but
    // inject the wrong objects.
    return new LikesAndCommentsNotificationListFragment_MembersInjector(
        daggerViewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider,
        userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider,
        partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider,
        noticeDelegateProvider, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * The method can run more than once on the same fragment, and each run calls get() again and
   * overwrites the previous values.
   */
  @Override
  public void injectMembers(LikesAndCommentsNotificationListFragment instance) {
    // Base-class member first, then content-list members, which follows the superclass-first
    // ordering that member injection keeps.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance,
        daggerViewModelFactoryProvider.get());
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance,
        dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance,
        symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance,
        commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance,
        partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance,
        renderScriptProvider.get());
    // The post and notice delegates come from their own providers, unlike the three ad delegates
    // that share one provider.
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // This is the first of three get() calls on the shared ad provider, so the three ad slots hold
    // the same instance only if that provider returns the same object each time.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateAppodeal(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    // This is the last member set; once this call returns, all thirteen member writes are
    // complete.
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
