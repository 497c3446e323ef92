/*
 * Registers how a FeedPostFragment gets injected. The builder of a subcomponent that installs
 * FeedPostPresenterModule is bound into the class-keyed map of AndroidInjector factories, so
 * injecting a FeedPostFragment runs through that subcomponent.
 */
package drug.vokrug.feed.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedPostFragmentModule_ContributeFeedPostFragment.FeedPostFragmentSubcomponent.class)
public abstract class FeedPostFragmentModule_ContributeFeedPostFragment {
  /**
   * The private constructor keeps the module from being instantiated, since only its abstract
   * binding method is used.
   */
  private FeedPostFragmentModule_ContributeFeedPostFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedPostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedPostFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          FeedPostPresenterModule.class
      }
  )
  public interface FeedPostFragmentSubcomponent extends AndroidInjector<FeedPostFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedPostFragment> {}
  }
}
