/*
 * Dagger members injector for BroadcastListFragment. The constructor stores eleven providers.
 * injectMembers pulls a value from each and hands it to static setters of two other injectors:
 * DaggerBaseCleanFragment's one setter first, then eleven ContentListFragment setters. Nothing is
 * cached, so every injection asks each provider anew, right before the matching setter. The
 * AdDelegate provider is asked twice, once for each of two ad delegate fields.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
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

public final class BroadcastListFragment_MembersInjector implements MembersInjector<BroadcastListFragment> {
  /**
   * The view-model factory's type ties the clean presenter storage to the broadcast list view and
   * presenter. It feeds the DaggerBaseCleanFragment setter, not any ContentListFragment one.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> daggerViewModelFactoryProvider;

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
   * This one provider backs both the inner and the second ad delegate fields; injectMembers calls
   * get() on it once for each.
   */
  private final Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider;

  public BroadcastListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    // The providers are stored as given; none is called or null-checked here, so a null provider
    // only fails with NullPointerException when injectMembers calls get() on it.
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
    this.adDelegateInnerAndAdDelegateYandexProvider = adDelegateInnerAndAdDelegateYandexProvider;
  }

  /**
   * Static entry point that forwards its eleven arguments, in the same order, to the constructor
   * and does nothing else.
   */
  public static MembersInjector<BroadcastListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    return new BroadcastListFragment_MembersInjector(daggerViewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateInnerAndAdDelegateYandexProvider);
  }

  @Override
  public void injectMembers(BroadcastListFragment instance) {
    // The DaggerBaseCleanFragment setter runs before the ContentListFragment ones. The order of
    // the calls is the order of injection, and each get() happens just before its setter.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // There are two separate get() calls on the one AdDelegate provider. If that provider is
    // unscoped, the inner and second ad delegate fields get distinct instances; if it is scoped,
    // they share one.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
