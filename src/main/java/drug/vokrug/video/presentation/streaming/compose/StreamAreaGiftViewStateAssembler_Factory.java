/*
 * Builds StreamAreaGiftViewStateAssembler instances from three dependencies: the text use cases,
 * the video stream repository and the video stream use cases. The three providers are stored at
 * construction. get() asks each provider for a value and passes the results, in constructor order,
 * to newInstance, which calls the assembler's constructor directly.
 */
package drug.vokrug.video.presentation.streaming.compose;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamAreaGiftViewStateAssembler_Factory implements Factory<StreamAreaGiftViewStateAssembler> {
  private final Provider<ITextUseCases> textUseCaseProvider;

  private final Provider<IVideoStreamRepository> streamRepositoryProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  public StreamAreaGiftViewStateAssembler_Factory(Provider<ITextUseCases> textUseCaseProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    this.textUseCaseProvider = textUseCaseProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  /**
   * create forwards its three providers unchanged to the constructor and adds no checks of its
   * own.
   */
  public static StreamAreaGiftViewStateAssembler_Factory create(
      Provider<ITextUseCases> textUseCaseProvider,
      Provider<IVideoStreamRepository> streamRepositoryProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    return new StreamAreaGiftViewStateAssembler_Factory(textUseCaseProvider, streamRepositoryProvider, streamUseCasesProvider);
  }

  public static StreamAreaGiftViewStateAssembler newInstance(ITextUseCases textUseCase,
      IVideoStreamRepository streamRepository, IVideoStreamUseCases streamUseCases) {
    return new StreamAreaGiftViewStateAssembler(textUseCase, streamRepository, streamUseCases);
  }

  @Override
  public StreamAreaGiftViewStateAssembler get() {
    // Each call resolves all three providers again and constructs a new assembler, so two calls
    // yield two distinct assemblers even when the providers hand back shared dependencies.
    return newInstance(textUseCaseProvider.get(), streamRepositoryProvider.get(), streamUseCasesProvider.get());
  }
}
