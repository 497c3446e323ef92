/*
 * Builds CasinoBigBannerViewModel for Dagger from five dependency providers: deep-link navigation,
 * deep-link use cases, preferences, sales and casino quests. Each get() asks every provider for a
 * value, casts it to the matching interface, and passes the five to newInstance, which calls the
 * constructor. Nothing is cached in this class, so every get() creates a new view model, and any
 * reuse of dependencies depends on the providers themselves. create and the constructor only store
 * the providers. Their order must match the constructor's parameter order, because the values are
 * passed positionally and each raw provider is cast to one fixed type.
 */
package drug.vokrug.uikit.widget.banner;

import com.lannetia.billing.sales.ISalesUseCases;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class CasinoBigBannerViewModel_Factory implements dagger.internal.Factory {
   private final javax.inject.Provider deeplinkNavigatorProvider;

   private final javax.inject.Provider deeplinkUseCasesProvider;

   private final javax.inject.Provider prefsUseCasesProvider;

   private final javax.inject.Provider salesUseCasesProvider;

   private final javax.inject.Provider casinoQuestsUseCasesProvider;

   public CasinoBigBannerViewModel_Factory(javax.inject.Provider deeplinkNavigatorProvider,
      javax.inject.Provider deeplinkUseCasesProvider,
      javax.inject.Provider prefsUseCasesProvider,
      javax.inject.Provider salesUseCasesProvider,
      javax.inject.Provider casinoQuestsUseCasesProvider) {
      this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
      this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
      this.prefsUseCasesProvider = prefsUseCasesProvider;
      this.salesUseCasesProvider = salesUseCasesProvider;
      this.casinoQuestsUseCasesProvider = casinoQuestsUseCasesProvider;
   }

   @Override
   public CasinoBigBannerViewModel get() {
      // The providers are read in declaration order, and a provider returning the wrong type
      // throws ClassCastException at its cast.
      return newInstance((IDeepLinkNavigator) deeplinkNavigatorProvider.get(), (IDeepLinkUseCases) deeplinkUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (ISalesUseCases) salesUseCasesProvider.get(), (ICasinoQuestsUseCases) casinoQuestsUseCasesProvider.get());
   }

   public static CasinoBigBannerViewModel_Factory create(
      javax.inject.Provider deeplinkNavigatorProvider,
      javax.inject.Provider deeplinkUseCasesProvider,
      javax.inject.Provider prefsUseCasesProvider,
      javax.inject.Provider salesUseCasesProvider,
      javax.inject.Provider casinoQuestsUseCasesProvider) {
      return new CasinoBigBannerViewModel_Factory(deeplinkNavigatorProvider, deeplinkUseCasesProvider, prefsUseCasesProvider, salesUseCasesProvider, casinoQuestsUseCasesProvider);
   }

   public static CasinoBigBannerViewModel newInstance(IDeepLinkNavigator deeplinkNavigator,
      IDeepLinkUseCases deeplinkUseCases, IPrefsUseCases prefsUseCases,
      ISalesUseCases salesUseCases, ICasinoQuestsUseCases casinoQuestsUseCases) {
      // newInstance can also be called directly with ready dependencies, bypassing the providers.
      return new CasinoBigBannerViewModel(deeplinkNavigator, deeplinkUseCases, prefsUseCases, salesUseCases, casinoQuestsUseCases);
   }
}
