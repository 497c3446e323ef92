/*
 * Builds VipUseCasesImpl objects for Dagger from five providers, one for each constructor
 * argument. The graph calls create once to keep the providers. Each later get pulls a value from
 * every provider and passes them to newInstance, which calls the constructor. The factory holds no
 * instance of its own, so whether two get calls share an object depends on how the graph scopes
 * this binding.
 */
package drug.vokrug.activity.vip.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipUseCasesImpl_Factory implements Factory<VipUseCasesImpl> {
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<IVipRepository> vipRepositoryProvider;

  public VipUseCasesImpl_Factory(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<Billing> billingProvider,
      Provider<IVipRepository> vipRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingProvider = billingProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  public static VipUseCasesImpl_Factory create(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<Billing> billingProvider,
      Provider<IVipRepository> vipRepositoryProvider) {
    return new VipUseCasesImpl_Factory(
        currentUserProvider,
        configUseCasesProvider,
        userUseCasesProvider,
        billingProvider,
        vipRepositoryProvider);
  }

  /**
   * Builds the use cases from dependencies that are already resolved, without going through
   * providers; the argument order must match the VipUseCasesImpl constructor.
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

  @Override
  public VipUseCasesImpl get() {
    // Providers are asked in constructor-parameter order, and any one of them failing stops the
    // construction.
    return newInstance(
        currentUserProvider.get(),
        configUseCasesProvider.get(),
        userUseCasesProvider.get(),
        billingProvider.get(),
        vipRepositoryProvider.get());
  }
}
