/*
 * Injects every dependency of CommonNotificationListFragment by delegating to the static injectors
 * of two supertypes. The view-model factory goes through DaggerBaseCleanFragment's injector, and
 * all remaining content-list collaborators go through ContentListFragment's. Those calls compile
 * only because the fragment is a subtype of both. Eleven providers are held, and injectMembers
 * resolves each once per call, except the ad-delegate provider, which is resolved three times to
 * fill three separate ad fields.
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

public final class CommonNotificationListFragment_MembersInjector implements MembersInjector<CommonNotificationListFragment> {
  /**
   * Factory typed for CleanPresenterStorage over IContentListView and its ContentListPresenter. It
   * is the one value handed to the base clean-fragment injector rather than the content-list one.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> daggerViewModelFactoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

  /**
   * Despite lacking a Provider suffix, this is a javax Provider like its siblings; calling get
   * yields the IRenderScriptProvider.
   */
  private final Provider<IRenderScriptProvider> renderScriptProvider;

  private final Provider<PostDelegate> postDelegateProvider;

  private final Provider<NoticeDelegate> noticeDelegateProvider;

  /**
   * One AdDelegate binding backs three fields. The long name lists the three injection targets
   * that share it.
   */
  private final Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public CommonNotificationListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider) {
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
    this.adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider = adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;
  }

  /**
   * Each create call builds a new injector around the given providers, with no caching.
   */
  public static MembersInjector<CommonNotificationListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider) {
    return new CommonNotificationListFragment_MembersInjector(daggerViewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider);
  }

  @Override
  public void injectMembers(CommonNotificationListFragment instance) {
    // Injection follows supertype order: the DaggerBaseCleanFragment field is set first, then
    // every ContentListFragment field.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    // The next nine calls each map one provider to one ContentListFragment setter, resolving it
    // afresh for this fragment.
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    // The post and notice delegates come from distinct providers, so each gets its own lookup.
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // The same AdDelegate provider is queried three times, once per ad field. Whether the fields
    // share an object depends on scoping. For example, an unscoped binding gives three distinct
    // delegates, while a scoped one puts the same object in all three fields.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateAppodeal(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
