/*
 * Fills the injected fields of a VipSubscriptionActivity after it is created. injectMembers first
 * sets the Android injector through the parent activity's injector helper, then assigns the VIP
 * use cases directly, so both are in place before the activity reads them.
 */
package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.vip.domain.IVipUseCases;

public final class VipSubscriptionActivity_MembersInjector
    implements dagger.MembersInjector<VipSubscriptionActivity> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> injectorProvider;

  private final javax.inject.Provider<IVipUseCases> vipUseCasesProvider;

  public VipSubscriptionActivity_MembersInjector(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> injectorProvider,
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.vipUseCasesProvider = vipUseCasesProvider;
  }

  public static dagger.MembersInjector<VipSubscriptionActivity> create(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> injectorProvider,
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider) {
    return new VipSubscriptionActivity_MembersInjector(injectorProvider, vipUseCasesProvider);
  }

  /**
   * Writes the field directly, so by the language rules vipUseCases cannot be private and must be
   * reachable from this package.
   */
  public static void injectVipUseCases(VipSubscriptionActivity instance,
      IVipUseCases vipUseCases) {
    instance.vipUseCases = vipUseCases;
  }

  @Override
  public void injectMembers(VipSubscriptionActivity instance) {
    // The inherited injector field is set through the parent class's static helper instead of
    // being assigned here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectVipUseCases(instance, vipUseCasesProvider.get());
  }
}
