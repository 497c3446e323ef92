/*
 * Creates CloseStreamingBSViewModel instances from a stream use-cases provider and a timer
 * use-cases provider. Each get() takes one value from each provider, in that order, and calls the
 * constructor through newInstance.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class CloseStreamingBSViewModel_Factory implements Factory<CloseStreamingBSViewModel> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<ITimerUseCases> timerUseCasesProvider;

  public CloseStreamingBSViewModel_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.timerUseCasesProvider = timerUseCasesProvider;
  }

  @Override
  public CloseStreamingBSViewModel get() {
    // Both providers are called on every get(), so each view model gets whatever instances their
    // scoping yields at that moment.
    return newInstance(streamUseCasesProvider.get(), timerUseCasesProvider.get());
  }

  public static CloseStreamingBSViewModel_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    return new CloseStreamingBSViewModel_Factory(streamUseCasesProvider, timerUseCasesProvider);
  }

  /**
   * Builds the view model from ready values. Callers that already hold both dependencies can use
   * it without going through providers.
   */
  public static CloseStreamingBSViewModel newInstance(IVideoStreamUseCases streamUseCases,
      ITimerUseCases timerUseCases) {
    return new CloseStreamingBSViewModel(streamUseCases, timerUseCases);
  }
}
