package drug.vokrug.video;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

/**
 * Fills the fields of PostStreamingActivity, including one inherited from UpdateableActivity.
 */
public final class PostStreamingActivity_MembersInjector implements yc.b {
  private final dn.a_2 injectorProvider;

  private final dn.a_2 dropRateUsDelegateProvider;

  public PostStreamingActivity_MembersInjector(dn.a_2 injectorProvider,
      dn.a_2 dropRateUsDelegateProvider) {
    this.injectorProvider = injectorProvider;
    this.dropRateUsDelegateProvider = dropRateUsDelegateProvider;
  }

  public static yc.b create(
      dn.a_2 injectorProvider,
      dn.a_2 dropRateUsDelegateProvider) {
    return new PostStreamingActivity_MembersInjector(injectorProvider, dropRateUsDelegateProvider);
  }

  public static void injectDropRateUsDelegate(PostStreamingActivity instance,
      StreamDropRateUsDelegate dropRateUsDelegate) {
    instance.dropRateUsDelegate = dropRateUsDelegate;
  }

  public void injectMembers(Object instance) {
    // Casts without checking; any other object type throws ClassCastException.
    injectMembers((PostStreamingActivity) instance);
  }

  public void injectMembers(PostStreamingActivity instance) {
    // The inherited field is set first, through UpdateableActivity's own injector, and then this
    // activity's delegate.
    UpdateableActivity_MembersInjector.injectInjector(instance, (zc.c_2) injectorProvider.get());
    injectDropRateUsDelegate(instance, (StreamDropRateUsDelegate) dropRateUsDelegateProvider.get());
  }
}
