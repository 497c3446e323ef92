/*
 * Constructs ExchangeListViewModel from eight injected dependencies. The constructor and create
 * only store the providers; get pulls one value from each, in declaration order, and passes them
 * to newInstance, which calls the view model constructor directly. Every get call builds a new
 * view model, so any reuse has to come from the providers or from whoever calls get.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import javax.inject.Provider;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ExchangeListViewModel_Factory implements Factory<ExchangeListViewModel> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  /**
   * The source and destination currencies share the type Provider<DvCurrency>, so only their
   * position in the constructor keeps them apart; swapping the two arguments would compile and
   * silently exchange the directions.
   */
  private final Provider<DvCurrency> dvCurrencySourceProvider;

  private final Provider<DvCurrency> dvCurrencyDestinationProvider;

  /**
   * Boxed so it can sit in a Provider; it is unboxed on the way into newInstance, where a null
   * value would throw NullPointerException.
   */
  private final Provider<Boolean> showHeaderProvider;

  public ExchangeListViewModel_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<DvCurrency> dvCurrencySourceProvider,
      Provider<DvCurrency> dvCurrencyDestinationProvider, Provider<Boolean> showHeaderProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.dvCurrencySourceProvider = dvCurrencySourceProvider;
    this.dvCurrencyDestinationProvider = dvCurrencyDestinationProvider;
    this.showHeaderProvider = showHeaderProvider;
  }

  /**
   * Equivalent to calling the constructor with the same eight providers.
   */
  public static ExchangeListViewModel_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<DvCurrency> dvCurrencySourceProvider,
      Provider<DvCurrency> dvCurrencyDestinationProvider, Provider<Boolean> showHeaderProvider) {
    return new ExchangeListViewModel_Factory(userUseCasesProvider, balanceRepositoryProvider, exchangeUseCasesProvider, configUseCasesProvider, withdrawalUseCaseProvider, dvCurrencySourceProvider, dvCurrencyDestinationProvider, showHeaderProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model without providers; the
   * argument order must match the ExchangeListViewModel constructor, including source before
   * destination.
   */
  public static ExchangeListViewModel newInstance(IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IExchangeUseCases exchangeUseCases,
      IConfigUseCases configUseCases, WithdrawalUseCase withdrawalUseCase,
      DvCurrency dvCurrencySource, DvCurrency dvCurrencyDestination, boolean showHeader) {
    return new ExchangeListViewModel(userUseCases, balanceRepository, exchangeUseCases, configUseCases, withdrawalUseCase, dvCurrencySource, dvCurrencyDestination, showHeader);
  }

  @Override
  public ExchangeListViewModel get() {
    // Calls get on each of the eight providers exactly once per view model.
    return newInstance(userUseCasesProvider.get(), balanceRepositoryProvider.get(), exchangeUseCasesProvider.get(), configUseCasesProvider.get(), withdrawalUseCaseProvider.get(), dvCurrencySourceProvider.get(), dvCurrencyDestinationProvider.get(), showHeaderProvider.get());
  }
}
