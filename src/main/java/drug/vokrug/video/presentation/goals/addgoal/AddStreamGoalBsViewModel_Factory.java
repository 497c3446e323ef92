package drug.vokrug.video.presentation.goals.addgoal;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

import dn.a_2;

import ad.c_2;

/**
 * Builds AddStreamGoalBsViewModel from a stat source string and the goal, goal stats, config and
 * withdrawal use cases.
 */
public final class AddStreamGoalBsViewModel_Factory implements c_2<AddStreamGoalBsViewModel> {
  /**
   * This is a bare String binding. Only this provider identifies the stat source, so whatever
   * string is bound here is the one the view model receives.
   */
  private final a_2<String> statSourceProvider;

  private final a_2<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider;

  private final a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  private final a_2<WithdrawalUseCase> withdrawalUseCaseProvider;

  public AddStreamGoalBsViewModel_Factory(a_2<String> statSourceProvider, a_2<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider, a_2<IConfigUseCases> configUseCasesProvider, a_2<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.statSourceProvider = statSourceProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public AddStreamGoalBsViewModel get() {
    // All five providers are queried on every get(), in constructor order, and a new view model is
    // returned each time.
    return newInstance(statSourceProvider.get(), streamingGoalsUseCasesProvider.get(), streamingGoalStatsUseCaseProvider.get(), configUseCasesProvider.get(), withdrawalUseCaseProvider.get());
  }

  public static AddStreamGoalBsViewModel_Factory create(a_2<String> statSourceProvider, a_2<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, a_2<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider, a_2<IConfigUseCases> configUseCasesProvider, a_2<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new AddStreamGoalBsViewModel_Factory(statSourceProvider, streamingGoalsUseCasesProvider, streamingGoalStatsUseCaseProvider, configUseCasesProvider, withdrawalUseCaseProvider);
  }

  /**
   * Arguments are passed straight through in the same order as the AddStreamGoalBsViewModel
   * constructor.
   */
  public static AddStreamGoalBsViewModel newInstance(String statSource,
      IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamingGoalStatsUseCase streamingGoalStatsUseCase, IConfigUseCases configUseCases,
      WithdrawalUseCase withdrawalUseCase) {
    return new AddStreamGoalBsViewModel(statSource, streamingGoalsUseCases, streamingGoalStatsUseCase, configUseCases, withdrawalUseCase);
  }
}
