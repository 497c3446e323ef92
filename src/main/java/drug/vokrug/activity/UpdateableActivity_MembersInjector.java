/*
 * Fills the injector field of an UpdateableActivity with whatever its provider returns, asking the
 * provider again on every injectMembers call.
 */
package drug.vokrug.activity;

public final class UpdateableActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider injectorProvider;

  public UpdateableActivity_MembersInjector(javax.inject.Provider injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider injectorProvider) {
    return new UpdateableActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so an argument that is not an UpdateableActivity throws
    // ClassCastException.
    injectMembers((UpdateableActivity) instance);
  }

  public void injectMembers(UpdateableActivity instance) {
    injectInjector(instance, (dagger.android.DispatchingAndroidInjector) injectorProvider.get());
  }

  public static void injectInjector(UpdateableActivity instance, dagger.android.DispatchingAndroidInjector injector) {
    instance.injector = injector;
  }
}
