/*
 * Fills the injectable fields of a StreamsListFragment. The view model goes through the shared
 * base-fragment injector, and the competition and open-stream navigators are assigned directly.
 * Each injectMembers call takes one value from each of the three providers, and the static inject
 * methods let other code set a single field on its own.
 */
package drug.vokrug.video.presentation.streamslist;

import javax.inject.Provider;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;

import dagger.MembersInjector;

public final class StreamsListFragment_MembersInjector implements MembersInjector<StreamsListFragment> {
  private final Provider<IStreamsListViewModel> viewModelProvider;

  private final Provider<IStreamCompetitionNavigator> competitionNavigatorProvider;

  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  public StreamsListFragment_MembersInjector(Provider<IStreamsListViewModel> viewModelProvider, Provider<IStreamCompetitionNavigator> competitionNavigatorProvider, Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.competitionNavigatorProvider = competitionNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
  }

  public static MembersInjector<StreamsListFragment> create(Provider<IStreamsListViewModel> viewModelProvider, Provider<IStreamCompetitionNavigator> competitionNavigatorProvider, Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    return new StreamsListFragment_MembersInjector(viewModelProvider, competitionNavigatorProvider, openStreamNavigatorProvider);
  }

  @Override
  public void injectMembers(StreamsListFragment instance) {
    // The view model is set through DaggerBaseFragment_MembersInjector rather than a local method.
    // The providers are called in this order, so if the view model provider throws, both
    // navigators are left unset.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCompetitionNavigator(instance, competitionNavigatorProvider.get());
    injectOpenStreamNavigator(instance, openStreamNavigatorProvider.get());
  }

  public static void injectCompetitionNavigator(StreamsListFragment instance,
      IStreamCompetitionNavigator competitionNavigator) {
    // Writes the field directly, so competitionNavigator and openStreamNavigator must stay
    // non-private and reachable from this package. No null check is made, and the same applies to
    // the open-stream setter below.
    instance.competitionNavigator = competitionNavigator;
  }

  public static void injectOpenStreamNavigator(StreamsListFragment instance,
      IOpenVideoStreamNavigator openStreamNavigator) {
    instance.openStreamNavigator = openStreamNavigator;
  }
}
