/*
 * Builds StreamingGoalsNavigator instances for the Dagger graph from a goals use-case object and a
 * goal statistics use case. get() resolves both providers on each call and hands them to the
 * static newInstance, which invokes the constructor. create only wraps the two providers.
 */
package drug.vokrug.video.presentation.goals;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

public final class StreamingGoalsNavigator_Factory implements Factory<StreamingGoalsNavigator> {
  private final Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider;

  private final Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

  public StreamingGoalsNavigator_Factory(Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider, Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider) {
    this.streamingGoalUseCasesProvider = streamingGoalUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
  }

  @Override
  public StreamingGoalsNavigator get() {
    // No instance is retained here, so every get() constructs a new navigator from freshly
    // resolved use cases.
    return newInstance(streamingGoalUseCasesProvider.get(), streamingGoalStatsUseCaseProvider.get());
  }

  public static StreamingGoalsNavigator_Factory create(Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider, Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider) {
    return new StreamingGoalsNavigator_Factory(streamingGoalUseCasesProvider, streamingGoalStatsUseCaseProvider);
  }

  public static StreamingGoalsNavigator newInstance(IStreamingGoalsUseCases streamingGoalUseCases, IStreamingGoalStatsUseCase streamingGoalStatsUseCase) {
    return new StreamingGoalsNavigator(streamingGoalUseCases, streamingGoalStatsUseCase);
  }
}
