/*
 * Writes the main screen's injected fields from eight providers. create and the constructor only
 * store the providers; nothing is fetched until injectMembers. injectMembers fills the base
 * activity's Android injector first, then the view model factory, the navigator and the five
 * delegates, asking each provider once per call. The static inject methods each write one field
 * directly and work without an injector instance. So each target field of MaterialMainActivity
 * must be reachable from this package.
 */
package drug.vokrug.activity.material.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.material.main.delegates.MainActivityAccountActionsDelegate;
import drug.vokrug.activity.material.main.delegates.MainActivityAdsDelegate;
import drug.vokrug.activity.material.main.delegates.MainActivityInnerSubscriptionsDelegate;
import drug.vokrug.activity.material.main.delegates.MainActivitySalesDelegate;
import drug.vokrug.activity.material.main.delegates.MainActivityUpdateNotifierDelegate;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

/**
 * Injects the main screen: the UpdateableActivity injector, then the view model factory, the
 * navigator and the five delegates, each from its own provider on every call.
 */
public final class MaterialMainActivity_MembersInjector implements MembersInjector<MaterialMainActivity> {
  /**
   * Feeds the field declared by UpdateableActivity, which is set through that class's own injector
   * rather than here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<DaggerViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider;

  private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

  private final Provider<MainActivityAdsDelegate> adsDelegateProvider;

  private final Provider<MainActivitySalesDelegate> salesDelegateProvider;

  private final Provider<MainActivityAccountActionsDelegate> accountActionsDelegateProvider;

  private final Provider<MainActivityInnerSubscriptionsDelegate> innerSubscriptionsDelegateProvider;

  private final Provider<MainActivityUpdateNotifierDelegate> updateNotifierDelegateProvider;

  /**
   * Providers are kept, not resolved, so building the injector creates no dependency. One injector
   * can then serve any number of activity instances.
   */
  public MaterialMainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<DaggerViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider,
      Provider<MainActivitySalesDelegate> salesDelegateProvider,
      Provider<MainActivityAccountActionsDelegate> accountActionsDelegateProvider,
      Provider<MainActivityInnerSubscriptionsDelegate> innerSubscriptionsDelegateProvider,
      Provider<MainActivityUpdateNotifierDelegate> updateNotifierDelegateProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.salesDelegateProvider = salesDelegateProvider;
    this.accountActionsDelegateProvider = accountActionsDelegateProvider;
    this.innerSubscriptionsDelegateProvider = innerSubscriptionsDelegateProvider;
    this.updateNotifierDelegateProvider = updateNotifierDelegateProvider;
  }

  /**
   * Takes the providers in the constructor's order and returns a fresh injector. Each parameter
   * has a distinct type, so a misordered call fails to compile.
   */
  public static MembersInjector<MaterialMainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<DaggerViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider,
      Provider<MainActivitySalesDelegate> salesDelegateProvider,
      Provider<MainActivityAccountActionsDelegate> accountActionsDelegateProvider,
      Provider<MainActivityInnerSubscriptionsDelegate> innerSubscriptionsDelegateProvider,
      Provider<MainActivityUpdateNotifierDelegate> updateNotifierDelegateProvider) {
    return new MaterialMainActivity_MembersInjector(injectorProvider, viewModelFactoryProvider,
        mainScreenNavigatorProvider, adsDelegateProvider, salesDelegateProvider,
        accountActionsDelegateProvider, innerSubscriptionsDelegateProvider,
        updateNotifierDelegateProvider);
  }

  @Override
  public void injectMembers(MaterialMainActivity instance) {
    // The inherited field is set first, so it is already filled before the screen's own fields. A
    // provider that throws leaves every later field unset.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    // Each get() here is the only request to that provider during this call. Whether it returns a
    // shared or a new object depends on how the provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainScreenNavigator(instance, mainScreenNavigatorProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectSalesDelegate(instance, salesDelegateProvider.get());
    injectAccountActionsDelegate(instance, accountActionsDelegateProvider.get());
    injectInnerSubscriptionsDelegate(instance, innerSubscriptionsDelegateProvider.get());
    injectUpdateNotifierDelegate(instance, updateNotifierDelegateProvider.get());
  }

  /**
   * Plain field assignment: it does not check for null and overwrites any value already there.
   */
  public static void injectViewModelFactory(MaterialMainActivity instance,
      DaggerViewModelFactory<MainActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Being public and static, it sets the navigator on a given activity without building an
   * injector.
   */
  public static void injectMainScreenNavigator(MaterialMainActivity instance,
      IMainScreenNavigator mainScreenNavigator) {
    instance.mainScreenNavigator = mainScreenNavigator;
  }

  public static void injectAdsDelegate(MaterialMainActivity instance,
      MainActivityAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectSalesDelegate(MaterialMainActivity instance,
      MainActivitySalesDelegate salesDelegate) {
    instance.salesDelegate = salesDelegate;
  }

  public static void injectAccountActionsDelegate(MaterialMainActivity instance,
      MainActivityAccountActionsDelegate accountActionsDelegate) {
    instance.accountActionsDelegate = accountActionsDelegate;
  }

  public static void injectInnerSubscriptionsDelegate(MaterialMainActivity instance,
      MainActivityInnerSubscriptionsDelegate innerSubscriptionsDelegate) {
    instance.innerSubscriptionsDelegate = innerSubscriptionsDelegate;
  }

  /**
   * This is the last field injectMembers sets; the activity has all of its delegates only after
   * that call returns.
   */
  public static void injectUpdateNotifierDelegate(MaterialMainActivity instance,
      MainActivityUpdateNotifierDelegate updateNotifierDelegate) {
    instance.updateNotifierDelegate = updateNotifierDelegate;
  }
}
