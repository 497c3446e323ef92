/*
 * Supplies the String stat source for the first-goal info bottom sheet. Each get() asks the module
 * to derive it from the FirstGoalInfoBottomSheetFragment that the provider returns. The value is
 * null-checked before it is handed on.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment;

public final class FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final FirstGoalInfoBottomSheetViewModelModule module;

  private final Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider;

  public FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory(
      FirstGoalInfoBottomSheetViewModelModule module,
      Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is only resolved here, so each request uses the instance the provider returns
    // at that moment.
    return provideStatSource(module, fragmentProvider.get());
  }

  public static FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory create(
      FirstGoalInfoBottomSheetViewModelModule module,
      Provider<FirstGoalInfoBottomSheetFragment> fragmentProvider) {
    return new FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(FirstGoalInfoBottomSheetViewModelModule instance,
      FirstGoalInfoBottomSheetFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    // The String comes from the module and may be null, so this throws on null to fail at
    // injection instead of when the stat source is first used.
    dagger.internal.Preconditions.checkNotNullFromProvides(statSource);
    return statSource;
  }
}
