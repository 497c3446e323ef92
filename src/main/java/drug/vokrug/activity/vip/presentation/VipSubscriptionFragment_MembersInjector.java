/*
 * Fills a VipSubscriptionFragment's injected fields. The view model goes through the base
 * fragment's injector helper, and the VIP navigator is assigned directly. injectMembers sets the
 * view model before the navigator.
 */
package drug.vokrug.activity.vip.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.vip.IVipNavigator;

public final class VipSubscriptionFragment_MembersInjector
    implements dagger.MembersInjector<VipSubscriptionFragment> {
  private final javax.inject.Provider<IVipSubscriptionFragmentViewModel> viewModelProvider;

  private final javax.inject.Provider<IVipNavigator> vipNavigatorProvider;

  public VipSubscriptionFragment_MembersInjector(
      javax.inject.Provider<IVipSubscriptionFragmentViewModel> viewModelProvider,
      javax.inject.Provider<IVipNavigator> vipNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
  }

  public static dagger.MembersInjector<VipSubscriptionFragment> create(
      javax.inject.Provider<IVipSubscriptionFragmentViewModel> viewModelProvider,
      javax.inject.Provider<IVipNavigator> vipNavigatorProvider) {
    return new VipSubscriptionFragment_MembersInjector(viewModelProvider, vipNavigatorProvider);
  }

  /**
   * Direct field write, so vipNavigator has to be visible from this package.
   */
  public static void injectVipNavigator(VipSubscriptionFragment instance,
      IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  @Override
  public void injectMembers(VipSubscriptionFragment instance) {
    // The view model is requested as the IVipSubscriptionFragmentViewModel interface, so the graph
    // binding decides which implementation the fragment gets.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
  }
}
