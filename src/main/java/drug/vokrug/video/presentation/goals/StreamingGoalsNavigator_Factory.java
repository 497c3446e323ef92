package drug.vokrug.video.presentation.goals;

import ad.c_2;

import dn.a_2;

import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

/**
 * Builds StreamingGoalsNavigator from the goal use cases and the goal stats use case.
 */
public final class StreamingGoalsNavigator_Factory implements c_2<StreamingGoalsNavigator> {
  private final a_2<IStreamingGoalsUseCases> streamingGoalUseCasesProvider;

  private final a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

  public StreamingGoalsNavigator_Factory(a_2<IStreamingGoalsUseCases> streamingGoalUseCasesProvider, a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider) {
    this.streamingGoalUseCasesProvider = streamingGoalUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
  }

  @Override
  public StreamingGoalsNavigator get() {
    // Each call creates a new navigator. Any sharing has to come from how this factory is bound.
    return newInstance(streamingGoalUseCasesProvider.get(), streamingGoalStatsUseCaseProvider.get());
  }

  public static StreamingGoalsNavigator_Factory create(a_2<IStreamingGoalsUseCases> streamingGoalUseCasesProvider, a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider) {
    return new StreamingGoalsNavigator_Factory(streamingGoalUseCasesProvider, streamingGoalStatsUseCaseProvider);
  }

  /**
   * Argument order follows the StreamingGoalsNavigator constructor: goal use cases first, stats
   * use case second.
   */
  public static StreamingGoalsNavigator newInstance(IStreamingGoalsUseCases streamingGoalUseCases, IStreamingGoalStatsUseCase streamingGoalStatsUseCase) {
    return new StreamingGoalsNavigator(streamingGoalUseCases, streamingGoalStatsUseCase);
  }
}
