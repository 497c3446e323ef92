/*
 * Builds StickersUseCasesImpl objects for Dagger from five Providers: the sticker repository, the
 * sticker hints repository, user use cases, a VIP benefits use case and a balance repository. The
 * constructor only stores the Providers, and nothing is resolved until get() runs. get() pulls one
 * value from each Provider and hands them to newInstance, the single place that calls the
 * StickersUseCasesImpl constructor.
 */
package drug.vokrug.stickers.domain;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StickersUseCasesImpl_Factory implements Factory<StickersUseCasesImpl> {
  private final Provider<IStickersRepository> repositoryProvider;

  private final Provider<StickerHintsRepository> stickersHintsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public StickersUseCasesImpl_Factory(
      Provider<IStickersRepository> repositoryProvider,
      Provider<StickerHintsRepository> stickersHintsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stickersHintsRepositoryProvider = stickersHintsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public StickersUseCasesImpl get() {
    // Each call asks every Provider afresh and builds a new StickersUseCasesImpl, so whether the
    // dependencies are shared depends on each Provider's own scoping. The argument order must
    // match the constructor's parameter order.
    return newInstance(repositoryProvider.get(), stickersHintsRepositoryProvider.get(), userUseCasesProvider.get(), vipBenefitsUseCaseProvider.get(), balanceRepositoryProvider.get());
  }

  public static StickersUseCasesImpl_Factory create(
      Provider<IStickersRepository> repositoryProvider,
      Provider<StickerHintsRepository> stickersHintsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new StickersUseCasesImpl_Factory(repositoryProvider, stickersHintsRepositoryProvider, userUseCasesProvider, vipBenefitsUseCaseProvider, balanceRepositoryProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build an instance without
   * Providers. It adds no null checks of its own.
   */
  public static StickersUseCasesImpl newInstance(IStickersRepository repository,
      StickerHintsRepository stickersHintsRepository, IUserUseCases userUseCases,
      IVipBenefitsUseCase vipBenefitsUseCase, IBalanceRepository balanceRepository) {
    return new StickersUseCasesImpl(repository, stickersHintsRepository, userUseCases, vipBenefitsUseCase, balanceRepository);
  }
}
