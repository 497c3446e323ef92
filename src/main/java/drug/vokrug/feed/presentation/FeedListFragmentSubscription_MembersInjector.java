/*
 * Fills the dependency fields of a FeedListFragmentSubscription after the fragment has been
 * created, taking each value from a javax.inject Provider kept since construction. injectMembers
 * assigns nothing itself. It passes each fetched value to static setters on
 * DaggerBaseCleanFragment_MembersInjector and ContentListFragment_MembersInjector, so the fields
 * it fills are the ones those two injectors handle, and this class has no setters of its own. The
 * base fragment's view-model factory goes in first, followed by the content-list dependencies. A
 * single AdDelegate provider feeds three separate fields, so how that provider is scoped decides
 * whether those fields share an object.
 */
package drug.vokrug.feed.presentation;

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

public final class FeedListFragmentSubscription_MembersInjector implements MembersInjector<FeedListFragmentSubscription> {
  /**
   * Yields the factory handed to the base fragment, used to obtain a CleanPresenterStorage that
   * pairs IContentListView with a ContentListPresenter typed to that view.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> viewModelFactoryProvider;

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
   * One source for all three ad delegate fields set at the end of injectMembers, rather than one
   * provider per field.
   */
  private final Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Only stores the eleven providers and calls none of them, so creating the injector builds no
   * dependency.
   */
  public FeedListFragmentSubscription_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> viewModelFactoryProvider,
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
    // The fields are final, so the set of sources is fixed for the injector's lifetime once these
    // assignments run.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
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
   * Forwards its arguments unchanged and in the same order to the constructor, and each call
   * returns a new injector.
   */
  public static MembersInjector<FeedListFragmentSubscription> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> viewModelFactoryProvider,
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
    return new FeedListFragmentSubscription_MembersInjector(viewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * Makes thirteen get() calls on eleven providers per run. Running it again on the same fragment
   * fetches every value anew, and whether get() returns a shared or a new object is left to each
   * provider.
   */
  @Override
  public void injectMembers(FeedListFragmentSubscription instance) {
    // The base-class member goes first, following Dagger's rule of injecting supertype members
    // before subtype ones.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on every value goes through static setters on ContentListFragment_MembersInjector,
    // which accept this fragment as their instance.
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // The same provider is read three times, once per ad delegate field. An unscoped provider
    // gives each field its own AdDelegate, while a scoped one gives all three the same instance.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateAppodeal(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
