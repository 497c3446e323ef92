package drug.vokrug.video;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

/**
 * Builds StreamCompetitionNavigatorImpl from three dependency sources; get() fetches all three and
 * creates a new instance on every call.
 */
public final class StreamCompetitionNavigatorImpl_Factory implements ad.c_2 {
  private final dn.a_2 streamNavigatorProvider;

  private final dn.a_2 configUseCasesProvider;

  private final dn.a_2 competitionUseCasesProvider;

  public StreamCompetitionNavigatorImpl_Factory(
      dn.a_2 streamNavigatorProvider,
      dn.a_2 configUseCasesProvider,
      dn.a_2 competitionUseCasesProvider) {
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.competitionUseCasesProvider = competitionUseCasesProvider;
  }

  public static StreamCompetitionNavigatorImpl_Factory create(
      dn.a_2 streamNavigatorProvider,
      dn.a_2 configUseCasesProvider,
      dn.a_2 competitionUseCasesProvider) {
    return new StreamCompetitionNavigatorImpl_Factory(streamNavigatorProvider, configUseCasesProvider, competitionUseCasesProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the arguments go to the
   * constructor in this order.
   */
  public static StreamCompetitionNavigatorImpl newInstance(IVideoStreamNavigator streamNavigator,
      IConfigUseCases configUseCases, IVideoStreamCompetitionUseCases competitionUseCases) {
    return new StreamCompetitionNavigatorImpl(streamNavigator, configUseCases, competitionUseCases);
  }

  @Override
  public StreamCompetitionNavigatorImpl get() {
    // Each cast is unchecked at compile time; a source yielding another type fails here with
    // ClassCastException.
    return newInstance((IVideoStreamNavigator) streamNavigatorProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IVideoStreamCompetitionUseCases) competitionUseCasesProvider.get());
  }
}
