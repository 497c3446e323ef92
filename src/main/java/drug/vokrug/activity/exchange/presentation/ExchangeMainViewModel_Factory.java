/*
 * Constructs ExchangeMainViewModel, whose only dependency is a WithdrawalUseCase. get takes one
 * value from the provider and passes it to newInstance, so each call yields a new view model.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import javax.inject.Provider;

public final class ExchangeMainViewModel_Factory implements Factory<ExchangeMainViewModel> {
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  public ExchangeMainViewModel_Factory(Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  public static ExchangeMainViewModel_Factory create(
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new ExchangeMainViewModel_Factory(withdrawalUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold a WithdrawalUseCase and need no provider.
   */
  public static ExchangeMainViewModel newInstance(WithdrawalUseCase withdrawalUseCase) {
    return new ExchangeMainViewModel(withdrawalUseCase);
  }

  @Override
  public ExchangeMainViewModel get() {
    return newInstance(withdrawalUseCaseProvider.get());
  }
}
