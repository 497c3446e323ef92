package drug.vokrug.video.presentation.goals.manage;

import ad.c_2;
import dn.a_2;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

/**
 * Builds ManageStreamingGoalBSViewModel from four providers. It holds only the providers, so no
 * dependency is resolved until get() runs.
 */
public final class ManageStreamingGoalBSViewModel_Factory implements c_2 {
  private final a_2 videoStreamNavigatorProvider;

  private final a_2 streamingGoalsUseCasesProvider;

  private final a_2 streamingGoalStatsUseCaseProvider;

  private final a_2 withdrawalUseCaseProvider;

  /**
   * All four parameters share one type, so the compiler cannot catch swapped arguments. A mismatch
   * shows up only as a ClassCastException in get().
   */
  public ManageStreamingGoalBSViewModel_Factory(
      a_2 videoStreamNavigatorProvider,
      a_2 streamingGoalsUseCasesProvider,
      a_2 streamingGoalStatsUseCaseProvider,
      a_2 withdrawalUseCaseProvider) {
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public ManageStreamingGoalBSViewModel get() {
    // Each call asks every provider again and returns a new view model. A cast fails at runtime if
    // a provider yields a different type.
    return newInstance((IVideoStreamNavigator) videoStreamNavigatorProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IStreamingGoalStatsUseCase) streamingGoalStatsUseCaseProvider.get(), (WithdrawalUseCase) withdrawalUseCaseProvider.get());
  }

  public static ManageStreamingGoalBSViewModel_Factory create(
      a_2 videoStreamNavigatorProvider,
      a_2 streamingGoalsUseCasesProvider,
      a_2 streamingGoalStatsUseCaseProvider,
      a_2 withdrawalUseCaseProvider) {
    return new ManageStreamingGoalBSViewModel_Factory(videoStreamNavigatorProvider, streamingGoalsUseCasesProvider, streamingGoalStatsUseCaseProvider, withdrawalUseCaseProvider);
  }

  public static ManageStreamingGoalBSViewModel newInstance(IVideoStreamNavigator videoStreamNavigator,
      IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamingGoalStatsUseCase streamingGoalStatsUseCase, WithdrawalUseCase withdrawalUseCase) {
    return new ManageStreamingGoalBSViewModel(videoStreamNavigator, streamingGoalsUseCases, streamingGoalStatsUseCase, withdrawalUseCase);
  }
}
