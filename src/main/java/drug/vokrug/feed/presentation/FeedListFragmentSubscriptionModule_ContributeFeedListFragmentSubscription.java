/*
 * Registers the injector for FeedListFragmentSubscription. The abstract binding places this
 * subcomponent's builder in the class-keyed AndroidInjector.Factory map that
 * DispatchingAndroidInjector consults, so a fragment of that runtime class is injected through
 * this subcomponent. The subcomponent adds FeedListSubscriptionModule, keeping that module's
 * bindings local to this fragment's injection.
 */
package drug.vokrug.feed.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent.class
)
public abstract class FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription {
  /**
   * The constructor is private because the module is only a holder of abstract bindings and nested
   * types.
   */
  private FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription() {}

  /**
   * The map key is the fragment's class, so registering another factory under
   * FeedListFragmentSubscription in the same map would be a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedListFragmentSubscription.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedListFragmentSubscriptionSubcomponent.Builder builder);

  /**
   * Each injection builds a graph from this subcomponent, which adds FeedListSubscriptionModule on
   * top of its parent component's bindings.
   */
  @Subcomponent(modules = FeedListSubscriptionModule.class)
  public interface FeedListFragmentSubscriptionSubcomponent
      extends AndroidInjector<FeedListFragmentSubscription> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedListFragmentSubscription> {}
  }
}
