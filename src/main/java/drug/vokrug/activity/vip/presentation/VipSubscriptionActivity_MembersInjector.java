package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.vip.domain.IVipUseCases;

/**
 * Fills the injectable fields of a VipSubscriptionActivity that already exists. It does not create
 * the activity.
 */
public final class VipSubscriptionActivity_MembersInjector
    implements nc.b_2<VipSubscriptionActivity> {
  private final fl.a_2<oc.b_2<Object>> injectorProvider;

  private final fl.a_2<IVipUseCases> vipUseCasesProvider;

  public VipSubscriptionActivity_MembersInjector(
      fl.a_2<oc.b_2<Object>> injectorProvider,
      fl.a_2<IVipUseCases> vipUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.vipUseCasesProvider = vipUseCasesProvider;
  }

  public static nc.b_2<VipSubscriptionActivity> create(
      fl.a_2<oc.b_2<Object>> injectorProvider,
      fl.a_2<IVipUseCases> vipUseCasesProvider) {
    return new VipSubscriptionActivity_MembersInjector(injectorProvider, vipUseCasesProvider);
  }

  /**
   * Writes the field directly, so vipUseCases must be visible from this package.
   */
  public static void injectVipUseCases(VipSubscriptionActivity instance,
      IVipUseCases vipUseCases) {
    instance.vipUseCases = vipUseCases;
  }

  /**
   * Runs the inherited UpdateableActivity injection before setting the VIP use cases. This keeps
   * the same order as the base class. Each provider is read once per call.
   */
  @Override
  public void injectMembers(VipSubscriptionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectVipUseCases(instance, vipUseCasesProvider.get());
  }
}
