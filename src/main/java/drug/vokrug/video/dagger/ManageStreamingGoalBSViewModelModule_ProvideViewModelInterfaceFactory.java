/*
 * Supplies the IManageStreamingGoalBSViewModel binding by delegating to a
 * ManageStreamingGoalBSViewModelModule instance. Each get() call takes the bottom sheet fragment
 * and the DaggerViewModelFactory from their providers, in that order. It hands both to the static
 * provideViewModelInterface, which calls the module method and rejects a null result. Nothing is
 * cached here, so every get() asks the module again.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.manage.IManageStreamingGoalBSViewModel;
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBSViewModel;
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet;

public final class ManageStreamingGoalBSViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IManageStreamingGoalBSViewModel> {
  private final ManageStreamingGoalBSViewModelModule module;

  private final Provider<ManageStreamingGoalBottomSheet> fragmentProvider;

  /**
   * The factory is typed to the concrete view model class, while the value this class hands out
   * has the interface type.
   */
  private final Provider<DaggerViewModelFactory<ManageStreamingGoalBSViewModel>> factoryProvider;

  public ManageStreamingGoalBSViewModelModule_ProvideViewModelInterfaceFactory(
      ManageStreamingGoalBSViewModelModule module,
      Provider<ManageStreamingGoalBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ManageStreamingGoalBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IManageStreamingGoalBSViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Does the same as the constructor and gives a static entry point for building the factory.
   */
  public static ManageStreamingGoalBSViewModelModule_ProvideViewModelInterfaceFactory create(
      ManageStreamingGoalBSViewModelModule module,
      Provider<ManageStreamingGoalBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ManageStreamingGoalBSViewModel>> factoryProvider) {
    return new ManageStreamingGoalBSViewModelModule_ProvideViewModelInterfaceFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link ManageStreamingGoalBSViewModelModule#provideViewModelInterface(ManageStreamingGoalBottomSheet, DaggerViewModelFactory)}.
   */
  public static IManageStreamingGoalBSViewModel provideViewModelInterface(
      ManageStreamingGoalBSViewModelModule instance,
      ManageStreamingGoalBottomSheet fragment,
      DaggerViewModelFactory<ManageStreamingGoalBSViewModel> factory) {
    IManageStreamingGoalBSViewModel model = instance.provideViewModelInterface(fragment, factory);
    // Throws NullPointerException if the module method returned null, so consumers of this binding
    // never receive null.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
