/*
 * Sets VipScreenActivity's two dependencies. The DispatchingAndroidInjector goes through
 * UpdateableActivity_MembersInjector's static injectInjector. The VipViewModel factory is written
 * straight to the activity's viewModelFactory field. Each provider is read once per injectMembers
 * call, so a new activity instance gets values fresh from the providers' scopes.
 */
package drug.vokrug.activity.vip.presentation;

import com.lannetia.vip.presentation.mainpage.VipViewModel;

import javax.inject.Provider;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class VipScreenActivity_MembersInjector implements MembersInjector<VipScreenActivity> {
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  private final Provider<DaggerViewModelFactory<VipViewModel>> viewModelFactoryProvider;

  public VipScreenActivity_MembersInjector(Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<DaggerViewModelFactory<VipViewModel>> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VipScreenActivity> create(Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<DaggerViewModelFactory<VipViewModel>> viewModelFactoryProvider) {
    return new VipScreenActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VipScreenActivity instance) {
    // The base-type injector field is set before this type's own field, so it is already in place
    // when the view-model factory is assigned.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VipScreenActivity instance,
      DaggerViewModelFactory<VipViewModel> viewModelFactory) {
    // Static, so it can run without an injector instance, as the base-type helper is used above;
    // the field must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
