/*
 * Fills the fields of a PostStreamingActivity: the dispatching Android injector it inherits, set
 * through UpdateableActivity's member injector, and its StreamDropRateUsDelegate. Each
 * injectMembers call pulls one value from each of the two providers.
 */
package drug.vokrug.video;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

public final class PostStreamingActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider injectorProvider;

  private final javax.inject.Provider dropRateUsDelegateProvider;

  public PostStreamingActivity_MembersInjector(javax.inject.Provider injectorProvider,
      javax.inject.Provider dropRateUsDelegateProvider) {
    this.injectorProvider = injectorProvider;
    this.dropRateUsDelegateProvider = dropRateUsDelegateProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider injectorProvider,
      javax.inject.Provider dropRateUsDelegateProvider) {
    return new PostStreamingActivity_MembersInjector(injectorProvider, dropRateUsDelegateProvider);
  }

  public static void injectDropRateUsDelegate(PostStreamingActivity instance,
      StreamDropRateUsDelegate dropRateUsDelegate) {
    // Direct field write, so the field must be reachable from this package.
    instance.dropRateUsDelegate = dropRateUsDelegate;
  }

  public void injectMembers(Object instance) {
    injectMembers((PostStreamingActivity) instance);
  }

  public void injectMembers(PostStreamingActivity instance) {
    // Reuses the parent class's static injector for the inherited field, then sets this class's
    // own field.
    UpdateableActivity_MembersInjector.injectInjector(instance, (dagger.android.DispatchingAndroidInjector) injectorProvider.get());
    injectDropRateUsDelegate(instance, (StreamDropRateUsDelegate) dropRateUsDelegateProvider.get());
  }
}
