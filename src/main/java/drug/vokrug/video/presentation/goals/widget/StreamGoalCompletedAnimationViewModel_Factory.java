/*
 * Builds StreamGoalCompletedAnimationViewModel for one stream from a stream id provider and four
 * providers: stream use cases, config, goal use cases and paid-animation order. create only wraps
 * the providers in a new factory, and get reads all five and forwards them to newInstance, which
 * calls the constructor. The order stream id, stream, config, goals, animation order is the same
 * in create, the constructor, get and newInstance.
 */
package drug.vokrug.video.presentation.goals.widget;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamGoalCompletedAnimationViewModel_Factory implements Factory {
  /**
   * This provider must return a non-null Long. get casts its value to Long and unboxes it into the
   * long parameter of newInstance, so null throws a NullPointerException and any other type throws
   * a ClassCastException.
   */
  private final Provider streamIdProvider;

  private final Provider streamUseCasesProvider;

  private final Provider configUseCasesProvider;

  private final Provider streamingGoalsUseCasesProvider;

  private final Provider streamPaidsAnimationOrderUseCaseProvider;

  public StreamGoalCompletedAnimationViewModel_Factory(Provider streamIdProvider,
      Provider streamUseCasesProvider,
      Provider configUseCasesProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider) {
    this.streamIdProvider = streamIdProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
  }

  @Override
  public StreamGoalCompletedAnimationViewModel get() {
    // The providers are read left to right. Each call builds a fresh view model bound to whatever
    // stream id the provider returns at that moment.
    return newInstance((Long) streamIdProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IStreamPaidsAnimationOrderUseCase) streamPaidsAnimationOrderUseCaseProvider.get());
  }

  public static StreamGoalCompletedAnimationViewModel_Factory create(
      Provider streamIdProvider, Provider streamUseCasesProvider,
      Provider configUseCasesProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider) {
    return new StreamGoalCompletedAnimationViewModel_Factory(streamIdProvider, streamUseCasesProvider, configUseCasesProvider, streamingGoalsUseCasesProvider, streamPaidsAnimationOrderUseCaseProvider);
  }

  /**
   * Takes the stream id as a primitive long, so callers holding resolved values can skip the
   * providers and the boxing entirely.
   */
  public static StreamGoalCompletedAnimationViewModel newInstance(long streamId,
      IVideoStreamUseCases streamUseCases, IConfigUseCases configUseCases,
      IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase) {
    return new StreamGoalCompletedAnimationViewModel(streamId, streamUseCases, configUseCases, streamingGoalsUseCases, streamPaidsAnimationOrderUseCase);
  }
}
