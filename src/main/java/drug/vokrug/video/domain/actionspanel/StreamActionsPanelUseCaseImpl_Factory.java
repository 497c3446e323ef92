/*
 * Builds StreamActionsPanelUseCaseImpl for Dagger from two providers, one for the actions-panel
 * config use case and one for the video stream repository. Both are stored untouched until get().
 * get() resolves the config first, then the repository, and constructs a new instance through
 * newInstance.
 */
package drug.vokrug.video.domain.actionspanel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamRepository;

public final class StreamActionsPanelUseCaseImpl_Factory implements Factory<StreamActionsPanelUseCaseImpl> {
  /**
   * The field named configUseCasesProvider supplies IStreamActionsConfigUseCase, not
   * IConfigUseCases. StreamActionsConfigUseCaseImpl_Factory is the class in this package that
   * takes IConfigUseCases.
   */
  private final Provider<IStreamActionsConfigUseCase> configUseCasesProvider;

  private final Provider<IVideoStreamRepository> streamRepositoryProvider;

  public StreamActionsPanelUseCaseImpl_Factory(
      Provider<IStreamActionsConfigUseCase> configUseCasesProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public StreamActionsPanelUseCaseImpl get() {
    // If the config provider throws, the repository provider is never called.
    return newInstance(configUseCasesProvider.get(), streamRepositoryProvider.get());
  }

  public static StreamActionsPanelUseCaseImpl_Factory create(
      Provider<IStreamActionsConfigUseCase> configUseCasesProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider) {
    return new StreamActionsPanelUseCaseImpl_Factory(configUseCasesProvider, streamRepositoryProvider);
  }

  public static StreamActionsPanelUseCaseImpl newInstance(
      IStreamActionsConfigUseCase configUseCases, IVideoStreamRepository streamRepository) {
    // The arguments are passed positionally in the constructor's order.
    return new StreamActionsPanelUseCaseImpl(configUseCases, streamRepository);
  }
}
