/*
 * Assembles PurchasingBottomSheetViewModelImpl from eight providers: resources, billing,
 * rewarded-action use cases, price, balance repository, sheet type, paid service type and stat
 * source. get resolves every provider and passes the values, in that order, to the static
 * newInstance, which calls the view model constructor directly. The constructor and create both
 * only store the providers, so nothing is resolved until get runs.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.uikit.IResourcesProvider;

public final class PurchasingBottomSheetViewModelImpl_Factory implements Factory<PurchasingBottomSheetViewModelImpl> {
  private final Provider<IResourcesProvider> resourcesProvider;
  private final Provider<IBilling> billingProvider;
  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;
  /**
   * The price arrives boxed as Long and is unboxed to the long parameter of newInstance, so a null
   * from this provider would throw NullPointerException inside get.
   */
  private final Provider<Long> priceProvider;
  private final Provider<IBalanceRepository> balanceRepositoryProvider;
  /**
   * The sheet type and the paid service type are separate inputs, each with its own provider.
   */
  private final Provider<PurchasingBottomSheet.Type> typeProvider;
  private final Provider<PaidServiceTypes> serviceTypesProvider;
  private final Provider<String> statSourceProvider;

  public PurchasingBottomSheetViewModelImpl_Factory(
      Provider<IResourcesProvider> resourcesProvider, Provider<IBilling> billingProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<Long> priceProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<PurchasingBottomSheet.Type> typeProvider,
      Provider<PaidServiceTypes> serviceTypesProvider, Provider<String> statSourceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.billingProvider = billingProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.priceProvider = priceProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.typeProvider = typeProvider;
    this.serviceTypesProvider = serviceTypesProvider;
    this.statSourceProvider = statSourceProvider;
  }

  public static PurchasingBottomSheetViewModelImpl_Factory create(
      Provider<IResourcesProvider> resourcesProvider, Provider<IBilling> billingProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<Long> priceProvider, Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<PurchasingBottomSheet.Type> typeProvider,
      Provider<PaidServiceTypes> serviceTypesProvider, Provider<String> statSourceProvider) {
    return new PurchasingBottomSheetViewModelImpl_Factory(resourcesProvider, billingProvider, rewardedActionUseCasesProvider, priceProvider, balanceRepositoryProvider, typeProvider, serviceTypesProvider, statSourceProvider);
  }

  /**
   * The price is taken as a primitive long, so a caller of this method must pass an already
   * unboxed value and cannot pass null.
   */
  public static PurchasingBottomSheetViewModelImpl newInstance(IResourcesProvider resourcesProvider,
      IBilling billing, IRewardedActionUseCases rewardedActionUseCases, long price,
      IBalanceRepository balanceRepository, PurchasingBottomSheet.Type type,
      PaidServiceTypes serviceType, String statSource) {
    return new PurchasingBottomSheetViewModelImpl(resourcesProvider, billing, rewardedActionUseCases, price, balanceRepository, type, serviceType, statSource);
  }

  @Override
  public PurchasingBottomSheetViewModelImpl get() {
    // Each call resolves all eight providers and builds a fresh view model. Because the eight
    // parameter types are all distinct, a misordered argument here fails to compile instead of
    // silently swapping values.
    return newInstance(resourcesProvider.get(), billingProvider.get(), rewardedActionUseCasesProvider.get(), priceProvider.get(), balanceRepositoryProvider.get(), typeProvider.get(), serviceTypesProvider.get(), statSourceProvider.get());
  }
}
