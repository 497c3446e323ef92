/*
 * Builds ReplenishmentBottomSheetViewModel instances from eleven providers captured at
 * construction. get pulls one value from each provider, in the order of the constructor's
 * parameters, and passes them to newInstance, which calls the view model constructor directly.
 * create is a static equivalent of the constructor, and newInstance can be called on its own when
 * all eleven dependencies are already in hand. No instance is cached, so every get yields a
 * separate view model; the providers decide whether the dependencies inside it are shared.
 */
package drug.vokrug.billing.presentation.replenishment;

import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;

import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.ReplenishmentConfigUseCases;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReplenishmentBottomSheetViewModel_Factory implements Factory<ReplenishmentBottomSheetViewModel> {
   /**
    * Supplies the screen arguments. Because it is a provider like the rest, the args are read on
    * each get rather than fixed when the factory is made.
    */
   private final Provider<ReplenishmentBottomSheetArgs> argsProvider;
   private final Provider<UserUseCases> userUseCasesProvider;
   private final Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider;
   private final Provider<IConnectionUseCases> connectionUseCasesProvider;
   private final Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider;
   private final Provider<IBillingUseCases> billingUseCasesProvider;
   private final Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider;
   private final Provider<InAppPurchaseServiceNavigator> purchaseServiceNavigatorProvider;
   private final Provider<IBilling> billingProvider;
   private final Provider<IBalanceUseCases> balanceUseCasesProvider;
   private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

   /**
    * All eleven parameter types differ from one another, so a misordered argument here or in
    * create fails to compile instead of wiring the wrong dependency. Null providers are stored
    * without a check and fail only on get.
    */
   public ReplenishmentBottomSheetViewModel_Factory(Provider<ReplenishmentBottomSheetArgs> argsProvider, Provider<UserUseCases> userUseCasesProvider, Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider, Provider<IConnectionUseCases> connectionUseCasesProvider, Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider, Provider<IBillingUseCases> billingUseCasesProvider, Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider, Provider<InAppPurchaseServiceNavigator> purchaseServiceNavigatorProvider, Provider<IBilling> billingProvider, Provider<IBalanceUseCases> balanceUseCasesProvider, Provider<IVideoStreamUseCases> streamUseCasesProvider) {
      this.argsProvider = argsProvider;
      this.userUseCasesProvider = userUseCasesProvider;
      this.yooKassaWebUseCasesProvider = yooKassaWebUseCasesProvider;
      this.connectionUseCasesProvider = connectionUseCasesProvider;
      this.replenishmentConfigUseCasesProvider = replenishmentConfigUseCasesProvider;
      this.billingUseCasesProvider = billingUseCasesProvider;
      this.yooKassaBillingServiceUseCasesProvider = yooKassaBillingServiceUseCasesProvider;
      this.purchaseServiceNavigatorProvider = purchaseServiceNavigatorProvider;
      this.billingProvider = billingProvider;
      this.balanceUseCasesProvider = balanceUseCasesProvider;
      this.streamUseCasesProvider = streamUseCasesProvider;
   }

   /**
    * Builds a new view model on every call: the eleven get calls run left to right, then the
    * constructor runs. If, say, the fifth provider throws, the first four values have already been
    * fetched and no view model is created.
    */
   @Override
   public ReplenishmentBottomSheetViewModel get() {
      return newInstance(this.argsProvider.get(), this.userUseCasesProvider.get(), this.yooKassaWebUseCasesProvider.get(), this.connectionUseCasesProvider.get(), this.replenishmentConfigUseCasesProvider.get(), this.billingUseCasesProvider.get(), this.yooKassaBillingServiceUseCasesProvider.get(), this.purchaseServiceNavigatorProvider.get(), this.billingProvider.get(), this.balanceUseCasesProvider.get(), this.streamUseCasesProvider.get());
   }

   /**
    * Returns a new factory on each call and stores the providers without reading any of them.
    */
   public static ReplenishmentBottomSheetViewModel_Factory create(Provider<ReplenishmentBottomSheetArgs> argsProvider, Provider<UserUseCases> userUseCasesProvider, Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider, Provider<IConnectionUseCases> connectionUseCasesProvider, Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider, Provider<IBillingUseCases> billingUseCasesProvider, Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider, Provider<InAppPurchaseServiceNavigator> purchaseServiceNavigatorProvider, Provider<IBilling> billingProvider, Provider<IBalanceUseCases> balanceUseCasesProvider, Provider<IVideoStreamUseCases> streamUseCasesProvider) {
      return new ReplenishmentBottomSheetViewModel_Factory(argsProvider, userUseCasesProvider, yooKassaWebUseCasesProvider, connectionUseCasesProvider, replenishmentConfigUseCasesProvider, billingUseCasesProvider, yooKassaBillingServiceUseCasesProvider, purchaseServiceNavigatorProvider, billingProvider, balanceUseCasesProvider, streamUseCasesProvider);
   }

   /**
    * Passes its arguments to the view model constructor unchanged and in the same order, with no
    * null checks, so the view model receives exactly what the caller gives.
    */
   public static ReplenishmentBottomSheetViewModel newInstance(ReplenishmentBottomSheetArgs args, UserUseCases userUseCases, YooKassaWebUseCases yooKassaWebUseCases, IConnectionUseCases connectionUseCases, ReplenishmentConfigUseCases replenishmentConfigUseCases, IBillingUseCases billingUseCases, IYooKassaBillingServiceUseCases yooKassaBillingServiceUseCases, InAppPurchaseServiceNavigator purchaseServiceNavigator, IBilling billing, IBalanceUseCases balanceUseCases, IVideoStreamUseCases streamUseCases) {
      return new ReplenishmentBottomSheetViewModel(args, userUseCases, yooKassaWebUseCases, connectionUseCases, replenishmentConfigUseCases, billingUseCases, yooKassaBillingServiceUseCases, purchaseServiceNavigator, billing, balanceUseCases, streamUseCases);
   }
}
