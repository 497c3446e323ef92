/*
 * Builds VipNavigatorImpl for Dagger from four providers: the current user, prefs use cases, the
 * billing store navigator and the VIP benefits use case. get() reads each provider at call time
 * and passes the values, in that order, to newInstance, which calls the constructor. create only
 * wraps the providers into a factory. newInstance can be called directly when the four
 * dependencies are already in hand, bypassing providers.
 */
package drug.vokrug.activity.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class VipNavigatorImpl_Factory implements Factory<VipNavigatorImpl> {
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingNavigatorProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public VipNavigatorImpl_Factory(Provider<CurrentUserInfo> currentUserProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IBillingStoreNavigator> billingNavigatorProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.currentUserProvider = currentUserProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public VipNavigatorImpl get() {
    // Every call asks all four providers again, so whether two navigators share dependencies
    // depends on each provider's scope; a null from any provider is passed through unchanged.
    return newInstance(currentUserProvider.get(), prefsUseCasesProvider.get(), billingNavigatorProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  public static VipNavigatorImpl_Factory create(Provider<CurrentUserInfo> currentUserProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IBillingStoreNavigator> billingNavigatorProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new VipNavigatorImpl_Factory(currentUserProvider, prefsUseCasesProvider, billingNavigatorProvider, vipBenefitsUseCaseProvider);
  }

  public static VipNavigatorImpl newInstance(CurrentUserInfo currentUser,
      IPrefsUseCases prefsUseCases, IBillingStoreNavigator billingNavigator,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    // The argument order here must match the VipNavigatorImpl constructor; reordering the
    // parameters of either breaks construction.
    return new VipNavigatorImpl(currentUser, prefsUseCases, billingNavigator, vipBenefitsUseCase);
  }
}
