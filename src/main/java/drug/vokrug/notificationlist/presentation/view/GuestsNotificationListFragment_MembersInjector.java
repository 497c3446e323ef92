/*
 * Fills the injectable members of a GuestsNotificationListFragment from eleven providers that the
 * injector holds. The create factory and the constructor only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers calls get() on each provider and passes each
 * value to a static setter helper, first the one for the clean-fragment base and then those for
 * the content-list fragment. One provider feeds three ad-delegate members, so thirteen get() calls
 * are made for eleven providers.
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

public final class GuestsNotificationListFragment_MembersInjector
    implements MembersInjector<GuestsNotificationListFragment> {
  /**
   * Supplies the view-model factory that the clean-fragment base needs, typed to a presenter
   * storage pairing IContentListView with its ContentListPresenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
      daggerViewModelFactoryProvider;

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
   * A single AdDelegate provider backs the inner, Appodeal and Yandex ad members, so changing how
   * AdDelegate is bound changes all three members together.
   */
  private final Provider<AdDelegate> adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider;

  /**
   * The parameter order must stay the same as in create, because create forwards its arguments to
   * this constructor by position, and two providers of the same type would be silently swapped.
   */
  public GuestsNotificationListFragment_MembersInjector(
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
    // Only references are stored here and no provider is called, so a null provider passes
    // construction and fails with a NullPointerException only when injectMembers calls get() on
    // it.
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
   * Static factory that builds a new injector from the same eleven providers; it adds no caching
   * or checks beyond the constructor.
   */
  public static MembersInjector<GuestsNotificationListFragment> create(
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
    return new GuestsNotificationListFragment_MembersInjector(daggerViewModelFactoryProvider,
        dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider,
        symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider,
        renderScriptProvider, postDelegateProvider, noticeDelegateProvider,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * Each field is set by a separate get() call on the current provider, so whether the fragment
   * gets fresh or shared objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(GuestsNotificationListFragment instance) {
    // The base-fragment member is set before the content-list members, so the superclass state is
    // in place before the subclass fields.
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
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // The next three calls each call get() on the shared ad provider again. An unscoped binding
    // can therefore give three distinct AdDelegate objects, and a scoped one gives the same object
    // three times.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateAppodeal(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance,
        adDelegateAppodealAndAdDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
