package drug.vokrug.activity.settings;

import yc.MembersInjector;

import zc.c_2;

/**
 * Sets the injector field on a MainPreferenceFragment. The provider is queried on every
 * injectMembers call, so each injection gets the value current at that moment.
 */
public final class MainPreferenceFragment_MembersInjector implements MembersInjector<MainPreferenceFragment> {
  private final dn.Provider<c_2> injectorProvider;

  public MainPreferenceFragment_MembersInjector(
      dn.Provider<c_2> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<MainPreferenceFragment> create(
      dn.Provider<c_2> injectorProvider) {
    return new MainPreferenceFragment_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(MainPreferenceFragment instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(MainPreferenceFragment instance, c_2 injector) {
    // Assigns the field directly, so it must stay non-private in MainPreferenceFragment.
    instance.injector = injector;
  }
}
