/*
 * Supplies StreamSubscribeStateTriggersUseCaseImpl, which depends on config use cases, video
 * stream use cases, the video stream repository and user use cases. The factory holds a Provider
 * for each and defers resolution to get, which fetches all four and builds the implementation
 * through newInstance. StreamSubscribeStateUseCaseImpl_Factory in the same package takes an
 * IStreamSubscribeStateTriggersUseCase provider. This implementation can therefore feed that
 * factory when the graph binds the interface to it.
 */
package drug.vokrug.video.domain.subscribe;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamSubscribeStateTriggersUseCaseImpl_Factory implements Factory<StreamSubscribeStateTriggersUseCaseImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamRepository> streamRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public StreamSubscribeStateTriggersUseCaseImpl_Factory(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static StreamSubscribeStateTriggersUseCaseImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new StreamSubscribeStateTriggersUseCaseImpl_Factory(configUseCasesProvider, streamUseCasesProvider, streamRepositoryProvider, userUseCasesProvider);
  }

  /**
   * Passes config, stream use cases, repository and user to the constructor in exactly that order.
   * Reordering the constructor's parameters requires changing this call too.
   */
  public static StreamSubscribeStateTriggersUseCaseImpl newInstance(
      IConfigUseCases configUseCases, IVideoStreamUseCases streamUseCases,
      IVideoStreamRepository streamRepository, IUserUseCases userUseCases) {
    return new StreamSubscribeStateTriggersUseCaseImpl(configUseCases, streamUseCases, streamRepository, userUseCases);
  }

  @Override
  public StreamSubscribeStateTriggersUseCaseImpl get() {
    // Creates a new implementation on each call from freshly resolved providers.
    return newInstance(configUseCasesProvider.get(), streamUseCasesProvider.get(), streamRepositoryProvider.get(), userUseCasesProvider.get());
  }
}
