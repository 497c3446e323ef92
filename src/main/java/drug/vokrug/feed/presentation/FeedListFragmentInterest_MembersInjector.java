/*
 * Fills the injectable fields of a FeedListFragmentInterest. The DaggerViewModelFactory for the
 * content-list presenter storage is set first through the DaggerBaseCleanFragment setter. The
 * content-list fields follow through the ContentListFragment setters: date-time, image, user and
 * symbol-filter use cases, the navigator, the partner-content presenter, the render-script
 * provider and the post and notice delegates. A single AdDelegate provider then feeds three
 * separate ad delegate setters. Each provider is resolved at injection time, not when this
 * injector is created.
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

public final class FeedListFragmentInterest_MembersInjector implements MembersInjector<FeedListFragmentInterest> {
  /**
   * The factory type fixes the presenter storage to IContentListView with
   * ContentListPresenter<IContentListView>, which is the type the base fragment setter accepts.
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
   * This one provider backs three fields; its long name lists the three setters that read from it.
   */
  private final Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;

  /**
   * All eleven providers are only stored here; none is called until injectMembers.
   */
  public FeedListFragmentInterest_MembersInjector(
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
   * This static entry point returns the same injector as the constructor and takes the providers
   * in the same order.
   */
  public static MembersInjector<FeedListFragmentInterest> create(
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
    return new FeedListFragmentInterest_MembersInjector(viewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider);
  }

  @Override
  public void injectMembers(FeedListFragmentInterest instance) {
    // The base-class setter comes first, before any ContentListFragment field, so superclass
    // members are filled before subclass ones.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    // The content-list fields are set through ContentListFragment_MembersInjector setters, so this
    // class never touches the fields directly.
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // The same AdDelegate provider is called here and in the next two lines, once for each setter.
    // Whether inner, Appodeal and Yandex get one shared object or three separate ones depends on
    // how that provider is bound.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateAppodeal(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    // This is the last injection step, so any ordering among the ad delegates matters only if
    // their setters have side effects.
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
