/*
 * Creates StreamSubscribeStateUseCaseImpl from stream use cases, config use cases and a triggers
 * use case. Only the triggers dependency is taken as an interface from this package,
 * IStreamSubscribeStateTriggersUseCase, so the concrete triggers object is whatever the graph
 * binds to it. get resolves the three providers and builds a new implementation through
 * newInstance each time.
 */
package drug.vokrug.video.domain.subscribe;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamSubscribeStateUseCaseImpl_Factory implements Factory<StreamSubscribeStateUseCaseImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Resolved together with the other providers on every get. The triggers object received is
   * whatever this provider yields at that moment.
   */
  private final Provider<IStreamSubscribeStateTriggersUseCase> triggersUseCaseProvider;

  public StreamSubscribeStateUseCaseImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamSubscribeStateTriggersUseCase> triggersUseCaseProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.triggersUseCaseProvider = triggersUseCaseProvider;
  }

  public static StreamSubscribeStateUseCaseImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamSubscribeStateTriggersUseCase> triggersUseCaseProvider) {
    return new StreamSubscribeStateUseCaseImpl_Factory(streamUseCasesProvider, configUseCasesProvider, triggersUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static StreamSubscribeStateUseCaseImpl newInstance(IVideoStreamUseCases streamUseCases,
      IConfigUseCases configUseCases, IStreamSubscribeStateTriggersUseCase triggersUseCase) {
    return new StreamSubscribeStateUseCaseImpl(streamUseCases, configUseCases, triggersUseCase);
  }

  @Override
  public StreamSubscribeStateUseCaseImpl get() {
    return newInstance(streamUseCasesProvider.get(), configUseCasesProvider.get(), triggersUseCaseProvider.get());
  }
}
