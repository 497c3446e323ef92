package drug.vokrug.activity.vip;

import ad.c_2;

import dn.a_2;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

/**
 * Builds VipNavigatorImpl from four providers; every get() call creates a new instance.
 */
public final class VipNavigatorImpl_Factory implements c_2<VipNavigatorImpl> {
  private final a_2<CurrentUserInfo> currentUserProvider;

  private final a_2<IPrefsUseCases> prefsUseCasesProvider;

  private final a_2<IBillingStoreNavigator> billingNavigatorProvider;

  private final a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public VipNavigatorImpl_Factory(a_2<CurrentUserInfo> currentUserProvider,
      a_2<IPrefsUseCases> prefsUseCasesProvider,
      a_2<IBillingStoreNavigator> billingNavigatorProvider,
      a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.currentUserProvider = currentUserProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public VipNavigatorImpl get() {
    // Values are pulled from the providers at call time, in the same order as the constructor
    // arguments.
    return newInstance(currentUserProvider.get(), prefsUseCasesProvider.get(), billingNavigatorProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  public static VipNavigatorImpl_Factory create(a_2<CurrentUserInfo> currentUserProvider,
      a_2<IPrefsUseCases> prefsUseCasesProvider,
      a_2<IBillingStoreNavigator> billingNavigatorProvider,
      a_2<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new VipNavigatorImpl_Factory(currentUserProvider, prefsUseCasesProvider, billingNavigatorProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Static entry point for building from ready dependencies without going through the providers.
   */
  public static VipNavigatorImpl newInstance(CurrentUserInfo currentUser,
      IPrefsUseCases prefsUseCases, IBillingStoreNavigator billingNavigator,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    return new VipNavigatorImpl(currentUser, prefsUseCases, billingNavigator, vipBenefitsUseCase);
  }
}
