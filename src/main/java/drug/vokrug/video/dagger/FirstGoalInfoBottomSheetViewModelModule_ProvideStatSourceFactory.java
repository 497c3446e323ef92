package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment;

/**
 * Supplies the stat source string for the first-goal info bottom sheet. The module derives it from
 * the fragment that fragmentProvider hands over.
 */
public final class FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory implements c_2<String> {
  private final FirstGoalInfoBottomSheetViewModelModule module;

  private final a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider;

  public FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory(
      FirstGoalInfoBottomSheetViewModelModule module,
      a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Nothing is cached. Each call reads the fragment provider and asks the module again.
   */
  @Override
  public String get() {
    return provideStatSource(module, fragmentProvider.get());
  }

  public static FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory create(
      FirstGoalInfoBottomSheetViewModelModule module,
      a_2<FirstGoalInfoBottomSheetFragment> fragmentProvider) {
    return new FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  /**
   * Runs the same path without a provider, for callers that already hold the module and fragment.
   */
  public static String provideStatSource(FirstGoalInfoBottomSheetViewModelModule instance,
      FirstGoalInfoBottomSheetFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    a.a_2.h(statSource);
    return statSource;
  }
}
