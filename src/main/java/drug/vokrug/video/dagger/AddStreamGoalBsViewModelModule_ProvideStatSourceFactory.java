/*
 * Supplies the String stat source for the add-goal bottom sheet. On each get() it takes the
 * AddStreamGoalBsFragment from the fragment provider and lets the module derive the value from it.
 * The result is then null-checked before it is handed on.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment;

public final class AddStreamGoalBsViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final AddStreamGoalBsViewModelModule module;

  private final Provider<AddStreamGoalBsFragment> fragmentProvider;

  public AddStreamGoalBsViewModelModule_ProvideStatSourceFactory(
      AddStreamGoalBsViewModelModule module,
      Provider<AddStreamGoalBsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched from its provider only here, so every call uses whatever instance
    // the provider returns at that moment.
    return provideStatSource(module, fragmentProvider.get());
  }

  public static AddStreamGoalBsViewModelModule_ProvideStatSourceFactory create(
      AddStreamGoalBsViewModelModule module,
      Provider<AddStreamGoalBsFragment> fragmentProvider) {
    return new AddStreamGoalBsViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(AddStreamGoalBsViewModelModule instance,
      AddStreamGoalBsFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    // checkNotNullFromProvides throws if the module returned null, so a missing stat source fails
    // at injection instead of surfacing later in code that reads it.
    dagger.internal.Preconditions.checkNotNullFromProvides(statSource);
    return statSource;
  }
}
