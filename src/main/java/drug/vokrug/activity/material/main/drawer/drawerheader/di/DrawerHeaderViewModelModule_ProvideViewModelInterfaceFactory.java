package drug.vokrug.activity.material.main.drawer.drawerheader.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.IDrawerHeaderViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory implements c_2 {
  private final DrawerHeaderViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(
      DrawerHeaderViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call resolves the fragment and factory again and asks the module for a fresh model. This
   * class stores no result.
   */
  @Override
  public IDrawerHeaderViewModel get() {
    // Expects a DrawerHeaderFragment and a DaggerViewModelFactory from the providers, and throws
    // ClassCastException otherwise. The factory cast is raw, so its type argument goes unchecked.
    return provideViewModelInterface(module, (DrawerHeaderFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerHeaderViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This method is static so callers can use it without a factory instance. The module's result
   * passes through a.a_2.h before it is returned.
   */
  public static IDrawerHeaderViewModel provideViewModelInterface(DrawerHeaderViewModelModule instance,
      DrawerHeaderFragment fragment, DaggerViewModelFactory<DrawerHeaderViewModel> factory) {
    IDrawerHeaderViewModel model = instance.provideViewModelInterface(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
