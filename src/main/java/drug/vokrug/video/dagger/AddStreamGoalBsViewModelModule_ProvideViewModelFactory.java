package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment;
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsViewModel;
import drug.vokrug.video.presentation.goals.addgoal.IAddStreamGoalBsViewModel;

/**
 * Supplies the add-goal view model. Callers see only IAddStreamGoalBsViewModel, while the module
 * receives a DaggerViewModelFactory typed to the concrete AddStreamGoalBsViewModel.
 */
public final class AddStreamGoalBsViewModelModule_ProvideViewModelFactory implements c_2<IAddStreamGoalBsViewModel> {
  private final AddStreamGoalBsViewModelModule module;

  private final a_2<AddStreamGoalBsFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider;

  public AddStreamGoalBsViewModelModule_ProvideViewModelFactory(
      AddStreamGoalBsViewModelModule module,
      a_2<AddStreamGoalBsFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Both providers are read on every call, the fragment first and then the factory, so no instance
   * is kept between calls.
   */
  @Override
  public IAddStreamGoalBsViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AddStreamGoalBsViewModelModule_ProvideViewModelFactory create(
      AddStreamGoalBsViewModelModule module,
      a_2<AddStreamGoalBsFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<AddStreamGoalBsViewModel>> factoryProvider) {
    return new AddStreamGoalBsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Runs the same path without providers, for callers that already hold the module, fragment and
   * factory.
   */
  public static IAddStreamGoalBsViewModel provideViewModel(AddStreamGoalBsViewModelModule instance,
      AddStreamGoalBsFragment fragment,
      DaggerViewModelFactory<AddStreamGoalBsViewModel> factory) {
    IAddStreamGoalBsViewModel viewModel = instance.provideViewModel(fragment, factory);
    a.a_2.h(viewModel);
    return viewModel;
  }
}
