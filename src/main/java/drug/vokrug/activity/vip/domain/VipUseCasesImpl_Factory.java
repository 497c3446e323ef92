package drug.vokrug.activity.vip.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;

import fl.a_2;

import pc.c_2;

/**
 * Builds a VipUseCasesImpl from five providers. Each provider is held as given and read only when
 * get() runs, so nothing is resolved at construction time.
 */
public final class VipUseCasesImpl_Factory implements c_2<VipUseCasesImpl> {
  private final a_2<CurrentUserInfo> currentUserProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<Billing> billingProvider;

  private final a_2<IVipRepository> vipRepositoryProvider;

  public VipUseCasesImpl_Factory(
      a_2<CurrentUserInfo> currentUserProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<Billing> billingProvider,
      a_2<IVipRepository> vipRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingProvider = billingProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  public static VipUseCasesImpl_Factory create(
      a_2<CurrentUserInfo> currentUserProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<Billing> billingProvider,
      a_2<IVipRepository> vipRepositoryProvider) {
    return new VipUseCasesImpl_Factory(
        currentUserProvider,
        configUseCasesProvider,
        userUseCasesProvider,
        billingProvider,
        vipRepositoryProvider);
  }

  /**
   * The argument order must match the VipUseCasesImpl constructor exactly. Two arguments of the
   * same type would compile even if swapped.
   */
  public static VipUseCasesImpl newInstance(
      CurrentUserInfo currentUser,
      IConfigUseCases configUseCases,
      IUserUseCases userUseCases,
      Billing billing,
      IVipRepository vipRepository) {
    return new VipUseCasesImpl(
        currentUser, configUseCases, userUseCases, billing, vipRepository);
  }

  /**
   * Every call reads all five providers again and builds a new VipUseCasesImpl. Any reuse of
   * instances depends on what each provider returns.
   */
  @Override
  public VipUseCasesImpl get() {
    return newInstance(
        currentUserProvider.get(),
        configUseCasesProvider.get(),
        userUseCasesProvider.get(),
        billingProvider.get(),
        vipRepositoryProvider.get());
  }
}
