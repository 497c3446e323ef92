/*
 * Builds ManageStreamingGoalBSViewModel instances from four providers: a video stream navigator,
 * streaming goal use cases, goal stats and withdrawal. create wraps the providers in a new
 * factory, get pulls one value from each and hands them to newInstance, and newInstance calls the
 * view model constructor. Every path therefore ends in the same constructor with the same argument
 * order.
 */
package drug.vokrug.video.presentation.goals.manage;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

public final class ManageStreamingGoalBSViewModel_Factory implements Factory {
  /**
   * The providers are raw and untyped. A provider bound to the wrong type still compiles and only
   * fails with a ClassCastException inside get.
   */
  private final Provider videoStreamNavigatorProvider;

  private final Provider streamingGoalsUseCasesProvider;

  private final Provider streamingGoalStatsUseCaseProvider;

  private final Provider withdrawalUseCaseProvider;

  public ManageStreamingGoalBSViewModel_Factory(
      Provider videoStreamNavigatorProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamingGoalStatsUseCaseProvider,
      Provider withdrawalUseCaseProvider) {
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public ManageStreamingGoalBSViewModel get() {
    // Each call asks every provider once, left to right in parameter order, and returns a new view
    // model. Whether the four dependencies are shared between calls depends on how each provider
    // is scoped, not on this factory.
    return newInstance((IVideoStreamNavigator) videoStreamNavigatorProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IStreamingGoalStatsUseCase) streamingGoalStatsUseCaseProvider.get(), (WithdrawalUseCase) withdrawalUseCaseProvider.get());
  }

  public static ManageStreamingGoalBSViewModel_Factory create(
      Provider videoStreamNavigatorProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider streamingGoalStatsUseCaseProvider,
      Provider withdrawalUseCaseProvider) {
    return new ManageStreamingGoalBSViewModel_Factory(videoStreamNavigatorProvider, streamingGoalsUseCasesProvider, streamingGoalStatsUseCaseProvider, withdrawalUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static ManageStreamingGoalBSViewModel newInstance(IVideoStreamNavigator videoStreamNavigator,
      IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamingGoalStatsUseCase streamingGoalStatsUseCase, WithdrawalUseCase withdrawalUseCase) {
    return new ManageStreamingGoalBSViewModel(videoStreamNavigator, streamingGoalsUseCases, streamingGoalStatsUseCase, withdrawalUseCase);
  }
}
