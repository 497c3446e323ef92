package drug.vokrug.uikit.widget.banner;

import com.lannetia.billing.sales.ISalesUseCases;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

/**
 * Holds one provider per view model constructor dependency.
 */
public final class CasinoBigBannerViewModel_Factory implements ad.c_2 {
   private final dn.a_2 deeplinkNavigatorProvider;

   private final dn.a_2 deeplinkUseCasesProvider;

   private final dn.a_2 prefsUseCasesProvider;

   private final dn.a_2 salesUseCasesProvider;

   private final dn.a_2 casinoQuestsUseCasesProvider;

   /**
    * Provider order must match the parameter order of newInstance.
    */
   public CasinoBigBannerViewModel_Factory(dn.a_2 deeplinkNavigatorProvider,
      dn.a_2 deeplinkUseCasesProvider,
      dn.a_2 prefsUseCasesProvider,
      dn.a_2 salesUseCasesProvider,
      dn.a_2 casinoQuestsUseCasesProvider) {
      this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
      this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
      this.prefsUseCasesProvider = prefsUseCasesProvider;
      this.salesUseCasesProvider = salesUseCasesProvider;
      this.casinoQuestsUseCasesProvider = casinoQuestsUseCasesProvider;
   }

   @Override
   public CasinoBigBannerViewModel get() {
      // Every call resolves all five providers and builds a new view model; a provider returning
      // another type fails here with ClassCastException.
      return newInstance((IDeepLinkNavigator) deeplinkNavigatorProvider.get(), (IDeepLinkUseCases) deeplinkUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (ISalesUseCases) salesUseCasesProvider.get(), (ICasinoQuestsUseCases) casinoQuestsUseCasesProvider.get());
   }

   public static CasinoBigBannerViewModel_Factory create(
      dn.a_2 deeplinkNavigatorProvider,
      dn.a_2 deeplinkUseCasesProvider,
      dn.a_2 prefsUseCasesProvider,
      dn.a_2 salesUseCasesProvider,
      dn.a_2 casinoQuestsUseCasesProvider) {
      return new CasinoBigBannerViewModel_Factory(deeplinkNavigatorProvider, deeplinkUseCasesProvider, prefsUseCasesProvider, salesUseCasesProvider, casinoQuestsUseCasesProvider);
   }

   /**
    * Builds the view model directly from ready dependencies, without going through providers.
    */
   public static CasinoBigBannerViewModel newInstance(IDeepLinkNavigator deeplinkNavigator,
      IDeepLinkUseCases deeplinkUseCases, IPrefsUseCases prefsUseCases,
      ISalesUseCases salesUseCases, ICasinoQuestsUseCases casinoQuestsUseCases) {
      return new CasinoBigBannerViewModel(deeplinkNavigator, deeplinkUseCases, prefsUseCases, salesUseCases, casinoQuestsUseCases);
   }
}
