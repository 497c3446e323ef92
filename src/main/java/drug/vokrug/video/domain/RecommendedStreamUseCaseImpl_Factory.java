package drug.vokrug.video.domain;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.config.IConfigUseCases;

import ad.Factory;

/**
 * Builds RecommendedStreamUseCaseImpl from three providers. Nothing is cached here, so each get()
 * yields a separate instance.
 */
public final class RecommendedStreamUseCaseImpl_Factory implements Factory<RecommendedStreamUseCaseImpl> {
  private final dn.Provider<IAccountUseCases> accountUseCasesProvider;

  private final dn.Provider<IVideoStreamRepository> streamRepositoryProvider;

  private final dn.Provider<IConfigUseCases> configUseCasesProvider;

  public RecommendedStreamUseCaseImpl_Factory(
      dn.Provider<IAccountUseCases> accountUseCasesProvider,
      dn.Provider<IVideoStreamRepository> streamRepositoryProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static RecommendedStreamUseCaseImpl_Factory create(
      dn.Provider<IAccountUseCases> accountUseCasesProvider,
      dn.Provider<IVideoStreamRepository> streamRepositoryProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    return new RecommendedStreamUseCaseImpl_Factory(accountUseCasesProvider, streamRepositoryProvider, configUseCasesProvider);
  }

  /**
   * Arguments are in the constructor's order: account use cases, stream repository, config.
   */
  public static RecommendedStreamUseCaseImpl newInstance(IAccountUseCases accountUseCases,
      IVideoStreamRepository streamRepository, IConfigUseCases configUseCases) {
    return new RecommendedStreamUseCaseImpl(accountUseCases, streamRepository, configUseCases);
  }

  @Override
  public RecommendedStreamUseCaseImpl get() {
    // Providers are resolved when get() runs, not when create() runs. A provider that fails
    // therefore surfaces here.
    return newInstance(accountUseCasesProvider.get(), streamRepositoryProvider.get(), configUseCasesProvider.get());
  }
}
