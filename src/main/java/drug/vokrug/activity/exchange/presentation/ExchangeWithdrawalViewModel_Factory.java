/*
 * Constructs ExchangeWithdrawalViewModel from four dependencies: the config and stream rating use
 * cases, the withdrawal use case and the balance repository. The constructor and create only store
 * the providers; get resolves each one in that order and hands the values to newInstance, so every
 * call produces a new view model.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import javax.inject.Provider;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;

public final class ExchangeWithdrawalViewModel_Factory implements Factory<ExchangeWithdrawalViewModel> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public ExchangeWithdrawalViewModel_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static ExchangeWithdrawalViewModel_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new ExchangeWithdrawalViewModel_Factory(configUseCasesProvider, streamRatingUseCasesProvider, withdrawalUseCaseProvider, balanceRepositoryProvider);
  }

  /**
   * The argument order mirrors the ExchangeWithdrawalViewModel constructor; since all four types
   * differ, a mismatch here is a compile error rather than a silent swap, unlike the two
   * currencies in the list view model factory.
   */
  public static ExchangeWithdrawalViewModel newInstance(IConfigUseCases configUseCases,
      IStreamRatingUseCases streamRatingUseCases, WithdrawalUseCase withdrawalUseCase,
      IBalanceRepository balanceRepository) {
    return new ExchangeWithdrawalViewModel(configUseCases, streamRatingUseCases, withdrawalUseCase, balanceRepository);
  }

  @Override
  public ExchangeWithdrawalViewModel get() {
    // Each provider is asked once per call, so any sharing of the dependencies is left to the
    // providers themselves.
    return newInstance(configUseCasesProvider.get(), streamRatingUseCasesProvider.get(), withdrawalUseCaseProvider.get(), balanceRepositoryProvider.get());
  }
}
