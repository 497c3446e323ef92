/*
 * Supplies the drawer header's view model interface to Dagger. get() takes a fragment and a
 * DaggerViewModelFactory from its providers, casts them, and passes them with the stored module to
 * the static provideViewModelInterface. That method asks the module for the model and rejects a
 * null one. Providers are queried on every get(), so reuse of the fragment or model depends on
 * them and on the module.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.IDrawerHeaderViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
  private final DrawerHeaderViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(
      DrawerHeaderViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IDrawerHeaderViewModel get() {
    // The raw providers leave these casts unchecked until run time. A provider that yields another
    // type throws ClassCastException.
    return provideViewModelInterface(module, (DrawerHeaderFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  /**
   * This only wraps the constructor, and no provider is touched until get() runs.
   */
  public static DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerHeaderViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This method is static so callers can use it without a factory instance. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IDrawerHeaderViewModel provideViewModelInterface(DrawerHeaderViewModelModule instance,
      DrawerHeaderFragment fragment, DaggerViewModelFactory<DrawerHeaderViewModel> factory) {
    IDrawerHeaderViewModel model = instance.provideViewModelInterface(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
