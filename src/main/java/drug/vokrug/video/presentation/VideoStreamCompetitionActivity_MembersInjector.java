/*
 * Fills a VideoStreamCompetitionActivity with a DispatchingAndroidInjector, through
 * UpdateableActivity's injector, and then with a competition navigator and a
 * VideoStreamCompetitionViewModelFactory. injectMembers reads each provider once per call. The
 * static inject methods assign the activity's fields directly, so those fields must stay visible
 * within this package.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class VideoStreamCompetitionActivity_MembersInjector implements MembersInjector<VideoStreamCompetitionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<IStreamCompetitionNavigator> competitionNavigatorProvider;

  private final Provider<VideoStreamCompetitionViewModelFactory> factoryProvider;

  /**
   * Providers stay unresolved until injectMembers runs, so building this injector does not build
   * any of its dependencies.
   */
  public VideoStreamCompetitionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<VideoStreamCompetitionViewModelFactory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.competitionNavigatorProvider = competitionNavigatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<VideoStreamCompetitionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<VideoStreamCompetitionViewModelFactory> factoryProvider) {
    return new VideoStreamCompetitionActivity_MembersInjector(injectorProvider, competitionNavigatorProvider, factoryProvider);
  }

  /**
   * Sets the inherited injector field first, then the activity's own two fields. The
   * DispatchingAndroidInjector is the object Dagger Android uses to pass injection on to other
   * Android types.
   */
  @Override
  public void injectMembers(VideoStreamCompetitionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectCompetitionNavigator(instance, competitionNavigatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectCompetitionNavigator(VideoStreamCompetitionActivity instance,
      IStreamCompetitionNavigator competitionNavigator) {
    instance.competitionNavigator = competitionNavigator;
  }

  public static void injectFactory(VideoStreamCompetitionActivity instance,
      VideoStreamCompetitionViewModelFactory factory) {
    instance.factory = factory;
  }
}
