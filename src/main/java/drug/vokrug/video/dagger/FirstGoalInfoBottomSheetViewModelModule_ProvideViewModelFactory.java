package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment;
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetViewModel;
import drug.vokrug.video.presentation.goals.info.IFirstGoalInfoBottomSheetViewModel;

/**
 * Supplies the first-goal info bottom sheet view model. Callers see only
 * IFirstGoalInfoBottomSheetViewModel, while the module receives a factory typed to the concrete
 * FirstGoalInfoBottomSheetViewModel.
 */
public final class FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory implements c_2<IFirstGoalInfoBottomSheetViewModel> {
  private final FirstGoalInfoBottomSheetViewModelModule module;

  private final a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider;

  public FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory(
      FirstGoalInfoBottomSheetViewModelModule module,
      a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Reads the fragment provider and then the factory provider on every call. No instance is kept
   * here, so each call reaches the module.
   */
  @Override
  public IFirstGoalInfoBottomSheetViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory create(
      FirstGoalInfoBottomSheetViewModelModule module,
      a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider) {
    return new FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Runs the same path without providers, for callers that already hold the module, fragment and
   * factory.
   */
  public static IFirstGoalInfoBottomSheetViewModel provideViewModel(
      FirstGoalInfoBottomSheetViewModelModule instance, FirstGoalInfoBottomSheetFragment fragment,
      DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel> factory) {
    IFirstGoalInfoBottomSheetViewModel viewModel = instance.provideViewModel(fragment, factory);
    a.a_2.h(viewModel);
    return viewModel;
  }
}
