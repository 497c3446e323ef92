/*
 * Supplies the IFirstGoalInfoBottomSheetViewModel for the first-goal info bottom sheet. Each get()
 * resolves the current FirstGoalInfoBottomSheetFragment and a DaggerViewModelFactory for the
 * concrete FirstGoalInfoBottomSheetViewModel. Both go to the module's provideViewModel. A null
 * result is rejected, and callers receive only the interface type.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment;
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetViewModel;
import drug.vokrug.video.presentation.goals.info.IFirstGoalInfoBottomSheetViewModel;

public final class FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IFirstGoalInfoBottomSheetViewModel> {
  private final FirstGoalInfoBottomSheetViewModelModule module;

  private final Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider;

  /**
   * Provides the factory that builds the concrete FirstGoalInfoBottomSheetViewModel, which the
   * module combines with the fragment.
   */
  private final Provider<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider;

  public FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory(
      FirstGoalInfoBottomSheetViewModelModule module,
      Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFirstGoalInfoBottomSheetViewModel get() {
    // Neither dependency is captured at construction; both providers are queried on every call, so
    // repeated requests may use different instances if the providers return them.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory create(
      FirstGoalInfoBottomSheetViewModelModule module,
      Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>> factoryProvider) {
    return new FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFirstGoalInfoBottomSheetViewModel provideViewModel(
      FirstGoalInfoBottomSheetViewModelModule instance, FirstGoalInfoBottomSheetFragment fragment,
      DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel> factory) {
    IFirstGoalInfoBottomSheetViewModel viewModel = instance.provideViewModel(fragment, factory);
    // Throws when the module returns null, so a misconfigured module fails during injection
    // instead of leaving the bottom sheet with a null view model that would break its first call.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
