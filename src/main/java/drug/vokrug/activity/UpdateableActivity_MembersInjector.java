package drug.vokrug.activity;

/**
 * Sets UpdateableActivity's injector field. Each injectMembers call fetches a fresh value through
 * get().
 */
public final class UpdateableActivity_MembersInjector implements yc.b {
  private final dn.a_2 injectorProvider;

  public UpdateableActivity_MembersInjector(dn.a_2 injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static yc.b create(
      dn.a_2 injectorProvider) {
    return new UpdateableActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than an UpdateableActivity throws ClassCastException.
    injectMembers((UpdateableActivity) instance);
  }

  public void injectMembers(UpdateableActivity instance) {
    injectInjector(instance, (zc.c_2) injectorProvider.get());
  }

  public static void injectInjector(UpdateableActivity instance, zc.c_2 injector) {
    instance.injector = injector;
  }
}
