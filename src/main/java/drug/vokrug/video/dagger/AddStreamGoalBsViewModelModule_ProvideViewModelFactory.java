/*
 * Supplies the IAddStreamGoalBsViewModel for the add-goal bottom sheet. Each get() resolves the
 * current AddStreamGoalBsFragment and a DaggerViewModelFactory for the concrete
 * AddStreamGoalBsViewModel. Both go to the module's provideViewModel. The result is null-checked,
 * and consumers only ever see it through the interface type.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment;
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsViewModel;
import drug.vokrug.video.presentation.goals.addgoal.IAddStreamGoalBsViewModel;

public final class AddStreamGoalBsViewModelModule_ProvideViewModelFactory implements Factory<IAddStreamGoalBsViewModel> {
  private final AddStreamGoalBsViewModelModule module;

  private final Provider<AddStreamGoalBsFragment> fragmentProvider;

  /**
   * Yields the factory the module uses to build the concrete AddStreamGoalBsViewModel, while this
   * class itself returns only the interface.
   */
  private final Provider<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider;

  public AddStreamGoalBsViewModelModule_ProvideViewModelFactory(
      AddStreamGoalBsViewModelModule module,
      Provider<AddStreamGoalBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAddStreamGoalBsViewModel get() {
    // Neither provider is read in the constructor, so both values are taken fresh on every call
    // rather than fixed when the factory was built.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AddStreamGoalBsViewModelModule_ProvideViewModelFactory create(
      AddStreamGoalBsViewModelModule module,
      Provider<AddStreamGoalBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider) {
    return new AddStreamGoalBsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAddStreamGoalBsViewModel provideViewModel(AddStreamGoalBsViewModelModule instance,
      AddStreamGoalBsFragment fragment,
      DaggerViewModelFactory<AddStreamGoalBsViewModel> factory) {
    IAddStreamGoalBsViewModel viewModel = instance.provideViewModel(fragment, factory);
    // A null view model from the module throws here, so no caller can receive null where an
    // IAddStreamGoalBsViewModel is expected.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
