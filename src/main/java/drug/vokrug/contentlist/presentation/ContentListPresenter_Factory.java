/*
 * Builds ContentListPresenter instances from five providers. get asks each provider for its value
 * on every call, casts the values and passes them to newInstance, which calls the presenter's
 * constructor. Each get therefore returns a new presenter, while whether its dependencies are
 * shared depends on the providers. create and the constructor only store the providers.
 */
package drug.vokrug.contentlist.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * V is checked only at compile time. Because the providers are raw, a provider that returns the
 * wrong type fails in get with ClassCastException.
 */
public final class ContentListPresenter_Factory<V extends IContentListView> implements dagger.internal.Factory {
  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider symbolFilterUseCasesProvider;

  private final javax.inject.Provider contentListUseCasesProvider;

  private final javax.inject.Provider partnerContentPresenterProvider;

  private final javax.inject.Provider userUseCasesProvider;

  /**
   * Stores the providers without calling them. Their order must match the order create passes them
   * in.
   */
  public ContentListPresenter_Factory(javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider symbolFilterUseCasesProvider,
      javax.inject.Provider contentListUseCasesProvider,
      javax.inject.Provider partnerContentPresenterProvider,
      javax.inject.Provider userUseCasesProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ContentListPresenter<V> get() {
    // Calls the providers in constructor-parameter order: navigator, symbol filter, content list
    // use cases, partner content presenter, then user use cases. If any of them throws, no
    // presenter is built.
    return newInstance((ICommonNavigator) commonNavigatorProvider.get(), (ISymbolFilterUseCases) symbolFilterUseCasesProvider.get(), (IContentListUseCases) contentListUseCasesProvider.get(), (IPartnerContentPresenter) partnerContentPresenterProvider.get(), (IUserUseCases) userUseCasesProvider.get());
  }

  public static <V extends IContentListView> ContentListPresenter_Factory<V> create(
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider symbolFilterUseCasesProvider,
      javax.inject.Provider contentListUseCasesProvider,
      javax.inject.Provider partnerContentPresenterProvider,
      javax.inject.Provider userUseCasesProvider) {
    return new ContentListPresenter_Factory<V>(commonNavigatorProvider, symbolFilterUseCasesProvider, contentListUseCasesProvider, partnerContentPresenterProvider, userUseCasesProvider);
  }

  /**
   * Builds a presenter directly from ready objects and skips the providers, passing the arguments
   * on in the order they are received.
   */
  public static <V extends IContentListView> ContentListPresenter<V> newInstance(
      ICommonNavigator commonNavigator, ISymbolFilterUseCases symbolFilterUseCases,
      IContentListUseCases contentListUseCases, IPartnerContentPresenter partnerContentPresenter,
      IUserUseCases userUseCases) {
    return new ContentListPresenter<V>(commonNavigator, symbolFilterUseCases, contentListUseCases, partnerContentPresenter, userUseCases);
  }
}
