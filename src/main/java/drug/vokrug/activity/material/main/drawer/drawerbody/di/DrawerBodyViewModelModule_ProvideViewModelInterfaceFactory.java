/*
 * Supplies the drawer body's view model interface to Dagger. get() pulls a fragment and a view
 * model factory from its two providers, casts them, and hands them with the stored module to the
 * static provideViewModelInterface. That method delegates to the module and rejects a null result.
 * The providers are called on each get(), so whether objects are reused depends on them.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModel;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerBodyViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
  private final DrawerBodyViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory(DrawerBodyViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IDrawerBodyViewModel get() {
    // The Provider types are raw, so these casts are checked only at run time. A provider that
    // returns another type throws ClassCastException here.
    return provideViewModelInterface(module, (DrawerBodyFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  /**
   * This static entry only wraps the constructor, and no provider is called until get() runs.
   */
  public static DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerBodyViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This method is static so it can be called without a factory instance. The module's model goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IDrawerBodyViewModel provideViewModelInterface(DrawerBodyViewModelModule instance,
      DrawerBodyFragment fragment, DaggerViewModelFactory<DrawerBodyViewModel> factory) {
    IDrawerBodyViewModel model = instance.provideViewModelInterface(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
