/*
 * Constructs AddStreamGoalBsViewModel for the Dagger graph from five inputs: a String stat source,
 * the streaming goal use cases, the goal statistics use case, configuration use cases and a
 * withdrawal use case. get() resolves every provider on each call and forwards the values, in
 * constructor order, to the static newInstance. create only stores the providers, so none of them
 * is queried until get().
 */
package drug.vokrug.video.presentation.goals.addgoal;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddStreamGoalBsViewModel_Factory implements Factory<AddStreamGoalBsViewModel> {
  /**
   * Typed as a bare Provider<String>; whatever String the graph wires here reaches the view model
   * unchanged as statSource.
   */
  private final Provider<String> statSourceProvider;

  private final Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider;

  private final Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  public AddStreamGoalBsViewModel_Factory(Provider<String> statSourceProvider, Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.statSourceProvider = statSourceProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public AddStreamGoalBsViewModel get() {
    // Providers are resolved left to right, statSource first, and nothing is cached, so each call
    // yields a new view model.
    return newInstance(statSourceProvider.get(), streamingGoalsUseCasesProvider.get(), streamingGoalStatsUseCaseProvider.get(), configUseCasesProvider.get(), withdrawalUseCaseProvider.get());
  }

  public static AddStreamGoalBsViewModel_Factory create(Provider<String> statSourceProvider, Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new AddStreamGoalBsViewModel_Factory(statSourceProvider, streamingGoalsUseCasesProvider, streamingGoalStatsUseCaseProvider, configUseCasesProvider, withdrawalUseCaseProvider);
  }

  /**
   * Parameter order mirrors the AddStreamGoalBsViewModel constructor, so a change to that
   * constructor must be matched here and in get().
   */
  public static AddStreamGoalBsViewModel newInstance(String statSource,
      IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamingGoalStatsUseCase streamingGoalStatsUseCase, IConfigUseCases configUseCases,
      WithdrawalUseCase withdrawalUseCase) {
    return new AddStreamGoalBsViewModel(statSource, streamingGoalsUseCases, streamingGoalStatsUseCase, configUseCases, withdrawalUseCase);
  }
}
