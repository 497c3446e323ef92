/*
 * Registers how a FeedMainFragment gets injected. The builder of a subcomponent that installs
 * FeedMainPresenterModule is bound into the class-keyed map of AndroidInjector factories, so
 * injecting a FeedMainFragment runs through that subcomponent.
 */
package drug.vokrug.feed.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.class)
public abstract class FeedMainFragmentModule_ContributeFeedPostFragment {
  private FeedMainFragmentModule_ContributeFeedPostFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedMainFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          FeedMainPresenterModule.class
      }
  )
  public interface FeedMainFragmentSubcomponent extends AndroidInjector<FeedMainFragment> {
    // Through AndroidInjector.Builder the fragment instance is seeded into the subcomponent, which
    // lets FeedMainPresenterModule bindings request a FeedMainFragment.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedMainFragment> {}
  }
}
