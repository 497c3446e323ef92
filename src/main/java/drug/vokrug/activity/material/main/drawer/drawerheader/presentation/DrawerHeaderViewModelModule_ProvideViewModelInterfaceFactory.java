/*
 * Supplies the drawer header's MVI view model, typed by DrawerHeaderIntent and
 * DrawerHeaderViewState, by delegating to DrawerHeaderViewModelModule.provideViewModelInterface.
 * get() pulls the current fragment and a DaggerViewModelFactory for DrawerHeaderViewModel from
 * their providers. It passes them, with the module instance, to the static
 * provideViewModelInterface, which calls the module method and rejects a null result.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> {
  private final DrawerHeaderViewModelModule module;

  private final Provider<DrawerHeaderFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider;

  public DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(
      DrawerHeaderViewModelModule module, Provider<DrawerHeaderFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> get() {
    // Both providers are queried on every get(), so the module always receives whatever fragment
    // and factory they return at that moment.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerHeaderViewModelModule module, Provider<DrawerHeaderFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    return new DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> provideViewModelInterface(
      DrawerHeaderViewModelModule instance, DrawerHeaderFragment fragment,
      DaggerViewModelFactory<DrawerHeaderViewModel> factory) {
    // The result is exposed only through the MviViewModel interface, so callers see the intent and
    // state types and not the concrete DrawerHeaderViewModel.
    MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> model =
        instance.provideViewModelInterface(fragment, factory);
    // The module method must not return null. If it does, this throws NullPointerException with
    // this message instead of handing null to whatever requested the view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
