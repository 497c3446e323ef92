/*
 * Fills the injectable fields of a ContentListFragment from eleven providers. A caller builds the
 * injector with create or the constructor, giving one provider per dependency, and then calls
 * injectMembers on each fragment. That method asks every provider for a value on each call, casts
 * it to the field's type and assigns it in a fixed order. The view model factory is set first,
 * through the base fragment's injector, and the ten fields declared on this fragment follow. The
 * static inject methods each do one assignment and can also be called on their own.
 */
package drug.vokrug.contentlist.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import dagger.MembersInjector;

/**
 * The V and P bounds exist only at compile time. The providers are raw, so a value's type is
 * checked only by the casts in injectMembers, and a mismatch throws ClassCastException there.
 */
public final class ContentListFragment_MembersInjector<V extends IContentListView, P extends ContentListPresenter<V>> implements MembersInjector {
  /**
   * Supplies the DaggerViewModelFactory, which goes to the base fragment's injector rather than to
   * a field set by this class.
   */
  private final javax.inject.Provider viewModelFactoryProvider;

  private final javax.inject.Provider dateTimeUseCasesProvider;

  private final javax.inject.Provider imageUseCasesProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider symbolFilterUseCasesProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider partnerContentPresenterProvider;

  private final javax.inject.Provider postDelegateProvider;

  private final javax.inject.Provider noticeDelegateProvider;

  /**
   * This provider and adDelegateYandexProvider both yield AdDelegate, and they are kept apart so
   * that each of the fragment's two AdDelegate fields gets whatever its own provider returns.
   */
  private final javax.inject.Provider adDelegateInnerProvider;

  private final javax.inject.Provider adDelegateYandexProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs. The parameters are positional and must keep the order that create passes
   * them in.
   */
  public ContentListFragment_MembersInjector(
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider imageUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider symbolFilterUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider partnerContentPresenterProvider,
      javax.inject.Provider postDelegateProvider,
      javax.inject.Provider noticeDelegateProvider,
      javax.inject.Provider adDelegateInnerProvider,
      javax.inject.Provider adDelegateYandexProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.postDelegateProvider = postDelegateProvider;
    this.noticeDelegateProvider = noticeDelegateProvider;
    this.adDelegateInnerProvider = adDelegateInnerProvider;
    this.adDelegateYandexProvider = adDelegateYandexProvider;
  }

  /**
   * Only forwards to the constructor. V and P are inferred at the call site and have no effect on
   * the stored providers.
   */
  public static <V extends IContentListView, P extends ContentListPresenter<V>> MembersInjector create(
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider imageUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider symbolFilterUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider partnerContentPresenterProvider,
      javax.inject.Provider postDelegateProvider,
      javax.inject.Provider noticeDelegateProvider,
      javax.inject.Provider adDelegateInnerProvider,
      javax.inject.Provider adDelegateYandexProvider) {
    return new ContentListFragment_MembersInjector<V, P>(viewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, postDelegateProvider, noticeDelegateProvider, adDelegateInnerProvider, adDelegateYandexProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ContentListFragment) instance);
  }

  /**
   * Calls get on every provider once per injected fragment, so whether two fragments share a
   * dependency depends on each provider's own behaviour. If a provider throws, the fields assigned
   * before it stay set and the later ones are left untouched.
   */
  public void injectMembers(ContentListFragment<V, P> instance) {
    // The view model factory belongs to the base fragment, so it is set through that class's
    // injector instead of a method in this class.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, (DaggerViewModelFactory) viewModelFactoryProvider.get());
    injectDateTimeUseCases(instance, (IDateTimeUseCases) dateTimeUseCasesProvider.get());
    injectImageUseCases(instance, (IImageUseCases) imageUseCasesProvider.get());
    injectUserUseCases(instance, (IUserUseCases) userUseCasesProvider.get());
    injectSymbolFilterUseCases(instance, (ISymbolFilterUseCases) symbolFilterUseCasesProvider.get());
    injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    injectPartnerContentPresenter(instance, (IPartnerContentPresenter) partnerContentPresenterProvider.get());
    injectPostDelegate(instance, (PostDelegate) postDelegateProvider.get());
    injectNoticeDelegate(instance, (NoticeDelegate) noticeDelegateProvider.get());
    // Both ad fields have the type AdDelegate. Swapping this line with the next, or swapping their
    // providers, would put each delegate in the other's field with no type error.
    injectAdDelegateInner(instance, (AdDelegate) adDelegateInnerProvider.get());
    injectAdDelegateYandex(instance, (AdDelegate) adDelegateYandexProvider.get());
  }

  /**
   * Each static inject method writes one field directly and does no null check, so passing null
   * leaves that field null.
   */
  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectDateTimeUseCases(
      ContentListFragment<V, P> instance, IDateTimeUseCases dateTimeUseCases) {
    instance.dateTimeUseCases = dateTimeUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectImageUseCases(
      ContentListFragment<V, P> instance, IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectUserUseCases(
      ContentListFragment<V, P> instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectSymbolFilterUseCases(
      ContentListFragment<V, P> instance, ISymbolFilterUseCases symbolFilterUseCases) {
    instance.symbolFilterUseCases = symbolFilterUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectCommonNavigator(
      ContentListFragment<V, P> instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectPartnerContentPresenter(
      ContentListFragment<V, P> instance, IPartnerContentPresenter partnerContentPresenter) {
    instance.partnerContentPresenter = partnerContentPresenter;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectPostDelegate(
      ContentListFragment<V, P> instance, PostDelegate postDelegate) {
    instance.postDelegate = postDelegate;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectNoticeDelegate(
      ContentListFragment<V, P> instance, NoticeDelegate noticeDelegate) {
    instance.noticeDelegate = noticeDelegate;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectAdDelegateInner(
      ContentListFragment<V, P> instance, AdDelegate adDelegateInner) {
    instance.adDelegateInner = adDelegateInner;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectAdDelegateYandex(
      ContentListFragment<V, P> instance, AdDelegate adDelegateYandex) {
    instance.adDelegateYandex = adDelegateYandex;
  }
}
