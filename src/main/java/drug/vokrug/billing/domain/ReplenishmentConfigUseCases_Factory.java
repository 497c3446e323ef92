/*
 * Dagger factory for ReplenishmentConfigUseCases, built from user, config and VIP benefits use
 * cases. The constructor stores three providers; get() resolves them in constructor order and
 * hands the values to newInstance. newInstance calls the ReplenishmentConfigUseCases constructor,
 * so each call builds a new object.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class ReplenishmentConfigUseCases_Factory implements Factory<ReplenishmentConfigUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public ReplenishmentConfigUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  public static ReplenishmentConfigUseCases_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new ReplenishmentConfigUseCases_Factory(userUseCasesProvider, configUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Can be used on its own with resolved values; the arguments are forwarded unchanged and
   * unchecked.
   */
  public static ReplenishmentConfigUseCases newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
    return new ReplenishmentConfigUseCases(userUseCases, configUseCases, vipBenefitsUseCase);
  }

  @Override
  public ReplenishmentConfigUseCases get() {
    // get() runs once on each provider per call, so a new instance may still share dependencies
    // with earlier ones if those providers are scoped.
    return newInstance(userUseCasesProvider.get(), configUseCasesProvider.get(), vipBenefitsUseCaseProvider.get());
  }
}
