package drug.vokrug.contentlist.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Builds a ContentListPresenter from five suppliers that have one shared type. Constructor
 * arguments must keep this field order.
 */
public final class ContentListPresenter_Factory<V extends IContentListView> implements ad.c_2 {
  private final dn.a_2 commonNavigatorProvider;

  private final dn.a_2 symbolFilterUseCasesProvider;

  private final dn.a_2 contentListUseCasesProvider;

  private final dn.a_2 partnerContentPresenterProvider;

  private final dn.a_2 userUseCasesProvider;

  public ContentListPresenter_Factory(dn.a_2 commonNavigatorProvider,
      dn.a_2 symbolFilterUseCasesProvider,
      dn.a_2 contentListUseCasesProvider,
      dn.a_2 partnerContentPresenterProvider,
      dn.a_2 userUseCasesProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ContentListPresenter<V> get() {
    // Every call constructs a new presenter. A supplier that returns the wrong type throws
    // ClassCastException here, not at create time.
    return newInstance((ICommonNavigator) commonNavigatorProvider.get(), (ISymbolFilterUseCases) symbolFilterUseCasesProvider.get(), (IContentListUseCases) contentListUseCasesProvider.get(), (IPartnerContentPresenter) partnerContentPresenterProvider.get(), (IUserUseCases) userUseCasesProvider.get());
  }

  public static <V extends IContentListView> ContentListPresenter_Factory<V> create(
      dn.a_2 commonNavigatorProvider,
      dn.a_2 symbolFilterUseCasesProvider,
      dn.a_2 contentListUseCasesProvider,
      dn.a_2 partnerContentPresenterProvider,
      dn.a_2 userUseCasesProvider) {
    return new ContentListPresenter_Factory<V>(commonNavigatorProvider, symbolFilterUseCasesProvider, contentListUseCasesProvider, partnerContentPresenterProvider, userUseCasesProvider);
  }

  /**
   * Builds the presenter straight from ready values with no suppliers involved. It keeps the same
   * argument order as the ContentListPresenter constructor.
   */
  public static <V extends IContentListView> ContentListPresenter<V> newInstance(
      ICommonNavigator commonNavigator, ISymbolFilterUseCases symbolFilterUseCases,
      IContentListUseCases contentListUseCases, IPartnerContentPresenter partnerContentPresenter,
      IUserUseCases userUseCases) {
    return new ContentListPresenter<V>(commonNavigator, symbolFilterUseCases, contentListUseCases, partnerContentPresenter, userUseCases);
  }
}
