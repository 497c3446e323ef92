/*
 * Registers how FeedListFragmentInterest instances are injected. The abstract binding puts the
 * subcomponent's builder into a map keyed by the fragment class, which is the map
 * DispatchingAndroidInjector uses to look up an injector by runtime class. The subcomponent
 * installs FeedListInterestModule, so that module's bindings apply only inside injections of this
 * fragment.
 */
package drug.vokrug.feed.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent.class
)
public abstract class FeedListFragmentInterestModule_ContributeFeedListFragmentInterest {
  /**
   * The private constructor keeps this module class from being instantiated, since all its members
   * are abstract or nested declarations.
   */
  private FeedListFragmentInterestModule_ContributeFeedListFragmentInterest() {}

  /**
   * Binding the builder as AndroidInjector.Factory<?> under the FeedListFragmentInterest class key
   * is what lets the dispatching injector find it. A second entry under the same key in one map
   * would be a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedListFragmentInterest.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedListFragmentInterestSubcomponent.Builder builder);

  /**
   * Each injection of the fragment goes through this subcomponent, whose graph adds
   * FeedListInterestModule on top of its parent's bindings.
   */
  @Subcomponent(modules = FeedListInterestModule.class)
  public interface FeedListFragmentInterestSubcomponent
      extends AndroidInjector<FeedListFragmentInterest> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedListFragmentInterest> {}
  }
}
