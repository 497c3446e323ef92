/*
 * Assembles StreamingGoalsUseCases from six dependencies: user, streaming-goals repository, prefs,
 * goal stats, config and exchange use cases. Each arrives as a Provider stored by the constructor,
 * so nothing is resolved while the factory is being wired. On get, the providers are queried in
 * declaration order, and the results go to newInstance, which calls the use-case constructor with
 * the same ordering. The goal-stats dependency is typed by the IStreamingGoalStatsUseCase
 * interface, so whatever the graph binds to that interface is injected here.
 */
package drug.vokrug.video.domain.streamgoal;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamingGoalsRepository;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;

public final class StreamingGoalsUseCases_Factory implements Factory<StreamingGoalsUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IStreamingGoalsRepository> streamingGoalsRepositoryProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public StreamingGoalsUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamingGoalsRepository> streamingGoalsRepositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamingGoalsRepositoryProvider = streamingGoalsRepositoryProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.streamingGoalStatsUseCaseProvider = streamingGoalStatsUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
  }

  public static StreamingGoalsUseCases_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamingGoalsRepository> streamingGoalsRepositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IStreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider) {
    return new StreamingGoalsUseCases_Factory(userUseCasesProvider, streamingGoalsRepositoryProvider, prefsUseCasesProvider, streamingGoalStatsUseCaseProvider, configUseCasesProvider, exchangeUseCasesProvider);
  }

  /**
   * This static entry skips providers entirely and suits callers that already hold all six
   * instances. Its parameter order mirrors the StreamingGoalsUseCases constructor.
   */
  public static StreamingGoalsUseCases newInstance(IUserUseCases userUseCases,
      IStreamingGoalsRepository streamingGoalsRepository, IPrefsUseCases prefsUseCases,
      IStreamingGoalStatsUseCase streamingGoalStatsUseCase, IConfigUseCases configUseCases,
      IExchangeUseCases exchangeUseCases) {
    return new StreamingGoalsUseCases(userUseCases, streamingGoalsRepository, prefsUseCases, streamingGoalStatsUseCase, configUseCases, exchangeUseCases);
  }

  @Override
  public StreamingGoalsUseCases get() {
    // Each call performs six provider lookups and builds a new StreamingGoalsUseCases.
    return newInstance(userUseCasesProvider.get(), streamingGoalsRepositoryProvider.get(), prefsUseCasesProvider.get(), streamingGoalStatsUseCaseProvider.get(), configUseCasesProvider.get(), exchangeUseCasesProvider.get());
  }
}
