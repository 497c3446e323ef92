/*
 * Builds StreamCompetitionNavigatorImpl from providers of the video stream navigator, the config
 * use cases and the competition use cases. get() asks each provider once per call and returns a
 * new navigator through newInstance, which can also be called directly with ready values; create
 * just calls the constructor.
 */
package drug.vokrug.video;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

public final class StreamCompetitionNavigatorImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider streamNavigatorProvider;

  private final javax.inject.Provider configUseCasesProvider;

  private final javax.inject.Provider competitionUseCasesProvider;

  public StreamCompetitionNavigatorImpl_Factory(
      javax.inject.Provider streamNavigatorProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider competitionUseCasesProvider) {
    // Only stored; the providers are not read until get().
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.competitionUseCasesProvider = competitionUseCasesProvider;
  }

  public static StreamCompetitionNavigatorImpl_Factory create(
      javax.inject.Provider streamNavigatorProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider competitionUseCasesProvider) {
    return new StreamCompetitionNavigatorImpl_Factory(streamNavigatorProvider, configUseCasesProvider, competitionUseCasesProvider);
  }

  public static StreamCompetitionNavigatorImpl newInstance(IVideoStreamNavigator streamNavigator,
      IConfigUseCases configUseCases, IVideoStreamCompetitionUseCases competitionUseCases) {
    return new StreamCompetitionNavigatorImpl(streamNavigator, configUseCases, competitionUseCases);
  }

  @Override
  public StreamCompetitionNavigatorImpl get() {
    // Provider results are cast to the constructor's parameter types in order; a wrong type throws
    // ClassCastException, and nothing is cached between calls.
    return newInstance((IVideoStreamNavigator) streamNavigatorProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IVideoStreamCompetitionUseCases) competitionUseCasesProvider.get());
  }
}
