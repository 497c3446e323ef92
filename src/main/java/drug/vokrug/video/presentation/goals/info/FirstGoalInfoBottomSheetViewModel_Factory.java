/*
 * Constructs FirstGoalInfoBottomSheetViewModel for the Dagger graph from a String stat source, a
 * goals navigator, the goal use cases and a withdrawal use case. get() resolves the four providers
 * on every call and forwards them in constructor order to the static newInstance. create only
 * stores the providers.
 */
package drug.vokrug.video.presentation.goals.info;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.videostreams.IStreamingGoalsNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FirstGoalInfoBottomSheetViewModel_Factory implements Factory<FirstGoalInfoBottomSheetViewModel> {
  /**
   * Bare Provider<String>; the String it yields is passed unchanged as statSource.
   */
  private final Provider<String> statSourceProvider;

  /**
   * Depends on the IStreamingGoalsNavigator interface rather than a concrete class, so the
   * navigator injected depends on the graph's binding for that interface.
   */
  private final Provider<IStreamingGoalsNavigator> streamingGoalsNavigatorProvider;

  private final Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  public FirstGoalInfoBottomSheetViewModel_Factory(Provider<String> statSourceProvider, Provider<IStreamingGoalsNavigator> streamingGoalsNavigatorProvider, Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.statSourceProvider = statSourceProvider;
    this.streamingGoalsNavigatorProvider = streamingGoalsNavigatorProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public FirstGoalInfoBottomSheetViewModel get() {
    // Nothing is cached: every call resolves all four providers and constructs a new view model.
    return newInstance(statSourceProvider.get(), streamingGoalsNavigatorProvider.get(), streamingGoalsUseCasesProvider.get(), withdrawalUseCaseProvider.get());
  }

  public static FirstGoalInfoBottomSheetViewModel_Factory create(Provider<String> statSourceProvider, Provider<IStreamingGoalsNavigator> streamingGoalsNavigatorProvider, Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new FirstGoalInfoBottomSheetViewModel_Factory(statSourceProvider, streamingGoalsNavigatorProvider, streamingGoalsUseCasesProvider, withdrawalUseCaseProvider);
  }

  public static FirstGoalInfoBottomSheetViewModel newInstance(String statSource,
      IStreamingGoalsNavigator streamingGoalsNavigator,
      IStreamingGoalsUseCases streamingGoalsUseCases, WithdrawalUseCase withdrawalUseCase) {
    return new FirstGoalInfoBottomSheetViewModel(statSource, streamingGoalsNavigator, streamingGoalsUseCases, withdrawalUseCase);
  }
}
