/*
 * Supplies RecommendedStreamUseCaseImpl instances from three providers: account use cases, the
 * video stream repository and config use cases. create() stores the providers, newInstance() calls
 * the constructor with objects that are already resolved, and get() resolves all three providers
 * and passes them to newInstance(). The factory holds no other state.
 */
package drug.vokrug.video.domain;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.config.IConfigUseCases;

import dagger.internal.Factory;

public final class RecommendedStreamUseCaseImpl_Factory implements Factory<RecommendedStreamUseCaseImpl> {
  private final javax.inject.Provider<IAccountUseCases> accountUseCasesProvider;

  private final javax.inject.Provider<IVideoStreamRepository> streamRepositoryProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  public RecommendedStreamUseCaseImpl_Factory(
      javax.inject.Provider<IAccountUseCases> accountUseCasesProvider,
      javax.inject.Provider<IVideoStreamRepository> streamRepositoryProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static RecommendedStreamUseCaseImpl_Factory create(
      javax.inject.Provider<IAccountUseCases> accountUseCasesProvider,
      javax.inject.Provider<IVideoStreamRepository> streamRepositoryProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    return new RecommendedStreamUseCaseImpl_Factory(accountUseCasesProvider, streamRepositoryProvider, configUseCasesProvider);
  }

  /**
   * The argument order must match the RecommendedStreamUseCaseImpl constructor; the three
   * parameters have different types, so a swapped pair would not compile.
   */
  public static RecommendedStreamUseCaseImpl newInstance(IAccountUseCases accountUseCases,
      IVideoStreamRepository streamRepository, IConfigUseCases configUseCases) {
    return new RecommendedStreamUseCaseImpl(accountUseCases, streamRepository, configUseCases);
  }

  @Override
  public RecommendedStreamUseCaseImpl get() {
    // Every get() builds a new use case object, and any sharing comes only from how the providers
    // behave.
    return newInstance(accountUseCasesProvider.get(), streamRepositoryProvider.get(), configUseCasesProvider.get());
  }
}
