/*
 * Supplies MainScreenNavigator instances to Dagger by keeping six providers, one per constructor
 * dependency. create wraps the providers; get resolves each one in parameter order and hands the
 * values to newInstance, which calls the constructor, so each get call yields a new navigator.
 */
package drug.vokrug.activity.material.main;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.vip.IVipNavigator;

public final class MainScreenNavigator_Factory implements Factory<MainScreenNavigator> {
  private final Provider<ModerationComponent> moderationComponentProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IGeoSearchNavigator> geoSearchNavigatorProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IStoriesNavigator> storiesNavigatorProvider;

  public MainScreenNavigator_Factory(Provider<ModerationComponent> moderationComponentProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IGeoSearchNavigator> geoSearchNavigatorProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IStoriesNavigator> storiesNavigatorProvider) {
    // Only references are stored here; no provider is queried until get runs, so creating the
    // factory never resolves a dependency.
    this.moderationComponentProvider = moderationComponentProvider;
    this.preferencesProvider = preferencesProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.geoSearchNavigatorProvider = geoSearchNavigatorProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.storiesNavigatorProvider = storiesNavigatorProvider;
  }

  @Override
  public MainScreenNavigator get() {
    // Arguments are evaluated left to right, so providers are asked in field order; an exception
    // from one stops the rest and no navigator is built.
    return newInstance(
        moderationComponentProvider.get(),
        preferencesProvider.get(),
        supportNavigatorProvider.get(),
        geoSearchNavigatorProvider.get(),
        vipNavigatorProvider.get(),
        storiesNavigatorProvider.get());
  }

  public static MainScreenNavigator_Factory create(
      Provider<ModerationComponent> moderationComponentProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IGeoSearchNavigator> geoSearchNavigatorProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IStoriesNavigator> storiesNavigatorProvider) {
    // Same argument order as the constructor; the six provider types all differ, so a swapped pair
    // fails to compile.
    return new MainScreenNavigator_Factory(moderationComponentProvider, preferencesProvider, supportNavigatorProvider, geoSearchNavigatorProvider, vipNavigatorProvider, storiesNavigatorProvider);
  }

  public static MainScreenNavigator newInstance(ModerationComponent moderationComponent,
      PreferencesComponent preferences, ISupportNavigator supportNavigator,
      IGeoSearchNavigator geoSearchNavigator, IVipNavigator vipNavigator,
      IStoriesNavigator storiesNavigator) {
    // Takes resolved values directly, so a navigator can be built without any providers; this
    // method makes no null checks.
    return new MainScreenNavigator(moderationComponent, preferences, supportNavigator, geoSearchNavigator, vipNavigator, storiesNavigator);
  }
}
