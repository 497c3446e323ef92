/*
 * Builds StreamGoalWidgetViewModel from nine providers: the streamer and stream ids, user use
 * cases, the goals and gifts navigators, and goal, stream, paid-animation-order and config use
 * cases. The constructor or create stores the providers. get resolves each one once per call and
 * delegates to newInstance, which calls the view model constructor with the same nine arguments in
 * the same order. Because the providers are untyped, the order of the arguments is the only thing
 * tying each provider to its parameter.
 */
package drug.vokrug.video.presentation.goals.widget;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IStreamingGoalsNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamGoalWidgetViewModel_Factory implements Factory {
  /**
   * The streamer id and stream id providers both yield Long and sit side by side. Swapping them in
   * a create call compiles and runs but hands the view model the wrong ids: streamer 7 and stream
   * 42 would arrive as streamer 42 and stream 7.
   */
  private final Provider streamerIdProvider;

  private final Provider streamIdProvider;

  private final Provider userUseCasesProvider;

  private final Provider streamingGoalsNavigatorProvider;

  private final Provider streamGiftsNavigatorProvider;

  private final Provider streamingGoalsUseCasesProvider;

  private final Provider streamUseCasesProvider;

  private final Provider streamPaidsAnimationOrderUseCaseProvider;

  private final Provider configUseCasesProvider;

  public StreamGoalWidgetViewModel_Factory(Provider streamerIdProvider,
      Provider streamIdProvider, Provider userUseCasesProvider,
      Provider streamingGoalsNavigatorProvider,
      Provider streamGiftsNavigatorProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider,
      Provider configUseCasesProvider) {
    this.streamerIdProvider = streamerIdProvider;
    this.streamIdProvider = streamIdProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamingGoalsNavigatorProvider = streamingGoalsNavigatorProvider;
    this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StreamGoalWidgetViewModel get() {
    // Both ids are cast to Long and unboxed to long, so a provider returning null throws a
    // NullPointerException here. A value of any wrong type throws a ClassCastException. Each call
    // yields a new view model.
    return newInstance((Long) streamerIdProvider.get(), (Long) streamIdProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IStreamingGoalsNavigator) streamingGoalsNavigatorProvider.get(), (IVideoStreamGiftsNavigator) streamGiftsNavigatorProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IStreamPaidsAnimationOrderUseCase) streamPaidsAnimationOrderUseCaseProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }

  /**
   * Keeps the constructor's parameter order, so any reordering must be made in the constructor,
   * create, get and newInstance together.
   */
  public static StreamGoalWidgetViewModel_Factory create(Provider streamerIdProvider,
      Provider streamIdProvider, Provider userUseCasesProvider,
      Provider streamingGoalsNavigatorProvider,
      Provider streamGiftsNavigatorProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider,
      Provider configUseCasesProvider) {
    return new StreamGoalWidgetViewModel_Factory(streamerIdProvider, streamIdProvider, userUseCasesProvider, streamingGoalsNavigatorProvider, streamGiftsNavigatorProvider, streamingGoalsUseCasesProvider, streamUseCasesProvider, streamPaidsAnimationOrderUseCaseProvider, configUseCasesProvider);
  }

  /**
   * Direct construction path for callers that already have the two ids as primitives and the seven
   * dependencies resolved.
   */
  public static StreamGoalWidgetViewModel newInstance(long streamerId, long streamId,
      IUserUseCases userUseCases, IStreamingGoalsNavigator streamingGoalsNavigator,
      IVideoStreamGiftsNavigator streamGiftsNavigator,
      IStreamingGoalsUseCases streamingGoalsUseCases, IVideoStreamUseCases streamUseCases,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase,
      IConfigUseCases configUseCases) {
    return new StreamGoalWidgetViewModel(streamerId, streamId, userUseCases, streamingGoalsNavigator, streamGiftsNavigator, streamingGoalsUseCases, streamUseCases, streamPaidsAnimationOrderUseCase, configUseCases);
  }
}
