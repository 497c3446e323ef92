package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import java.util.Objects;

import ol.a_2;

import yc.c_2;

public final class DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory implements c_2<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> {
  private final DrawerHeaderViewModelModule module;

  private final a_2<DrawerHeaderFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider;

  public DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(
      DrawerHeaderViewModelModule module, a_2<DrawerHeaderFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> get() {
    // The fragment and the view model factory are resolved on every call; the module decides which
    // view model instance comes back for that fragment.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerHeaderViewModelModule module, a_2<DrawerHeaderFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    return new DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> provideViewModelInterface(
      DrawerHeaderViewModelModule instance, DrawerHeaderFragment fragment,
      DaggerViewModelFactory<DrawerHeaderViewModel> factory) {
    MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> model =
        instance.provideViewModelInterface(fragment, factory);
    // A null from the module method fails here with this message instead of being handed to an
    // injection site that expects a non-null view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
