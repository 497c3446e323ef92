/*
 * Supplies a VipActivatedFragment's view model: injectMembers fetches an IVipActivatedViewModel
 * from the stored provider and passes it to DaggerBaseFragment_MembersInjector.injectViewModel.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class VipActivatedFragment_MembersInjector implements MembersInjector<VipActivatedFragment> {
  private final Provider<IVipActivatedViewModel> viewModelProvider;

  public VipActivatedFragment_MembersInjector(Provider<IVipActivatedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VipActivatedFragment> create(
      Provider<IVipActivatedViewModel> viewModelProvider) {
    return new VipActivatedFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VipActivatedFragment instance) {
    // The view model comes from the provider on every call, so the binding's scope decides whether
    // fragments share one.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
