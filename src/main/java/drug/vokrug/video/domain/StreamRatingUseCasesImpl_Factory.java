/*
 * Supplies StreamRatingUseCasesImpl from five providers: video stream use cases, exchange use
 * cases, user use cases, the concrete StreamRatingRepository and the withdrawal use case. get()
 * resolves all five in that order and hands them to newInstance(), the only place the constructor
 * is called. create() and the constructor only capture the providers, so building the factory
 * touches none of the dependencies.
 */
package drug.vokrug.video.domain;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.data.StreamRatingRepository;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;

public final class StreamRatingUseCasesImpl_Factory implements Factory<StreamRatingUseCasesImpl> {
  private final javax.inject.Provider<IVideoStreamUseCases> streamUsesCasesProvider;

  private final javax.inject.Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  /**
   * Unlike the other dependencies, this provider is typed with the concrete StreamRatingRepository
   * class rather than an interface, so only that class or a subclass can be supplied.
   */
  private final javax.inject.Provider<StreamRatingRepository> repositoryProvider;

  private final javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  public StreamRatingUseCasesImpl_Factory(
      javax.inject.Provider<IVideoStreamUseCases> streamUsesCasesProvider,
      javax.inject.Provider<IExchangeUseCases> exchangeUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<StreamRatingRepository> repositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.streamUsesCasesProvider = streamUsesCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  public static StreamRatingUseCasesImpl_Factory create(
      javax.inject.Provider<IVideoStreamUseCases> streamUsesCasesProvider,
      javax.inject.Provider<IExchangeUseCases> exchangeUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<StreamRatingRepository> repositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new StreamRatingUseCasesImpl_Factory(streamUsesCasesProvider, exchangeUseCasesProvider, userUseCasesProvider, repositoryProvider, withdrawalUseCaseProvider);
  }

  /**
   * This can also be called directly when all five objects are already in hand, bypassing the
   * providers.
   */
  public static StreamRatingUseCasesImpl newInstance(IVideoStreamUseCases streamUsesCases,
      IExchangeUseCases exchangeUseCases, IUserUseCases userUseCases,
      StreamRatingRepository repository, WithdrawalUseCase withdrawalUseCase) {
    return new StreamRatingUseCasesImpl(streamUsesCases, exchangeUseCases, userUseCases, repository, withdrawalUseCase);
  }

  @Override
  public StreamRatingUseCasesImpl get() {
    // The five providers are called left to right, and an exception from any of them aborts the
    // call before the constructor runs.
    return newInstance(streamUsesCasesProvider.get(), exchangeUseCasesProvider.get(), userUseCasesProvider.get(), repositoryProvider.get(), withdrawalUseCaseProvider.get());
  }
}
