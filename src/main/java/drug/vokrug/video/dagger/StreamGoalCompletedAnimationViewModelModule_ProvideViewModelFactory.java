/*
 * Supplies IStreamGoalCompletedAnimationViewModel by forwarding the
 * StreamGoalCompletedAnimationFragment and a DaggerViewModelFactory for the concrete
 * StreamGoalCompletedAnimationViewModel to
 * StreamGoalCompletedAnimationViewModelModule.provideViewModel. The instance get() and the static
 * provideViewModel share one path. get() only resolves the two providers, and the static method
 * calls the module and enforces a non-null result. Nothing is stored beyond the module and the two
 * providers.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.widget.IStreamGoalCompletedAnimationViewModel;
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment;
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationViewModel;

public final class StreamGoalCompletedAnimationViewModelModule_ProvideViewModelFactory implements Factory<IStreamGoalCompletedAnimationViewModel> {
  private final StreamGoalCompletedAnimationViewModelModule module;

  private final Provider<StreamGoalCompletedAnimationFragment> fragmentProvider;

  /**
   * Typed to the concrete view model class that the module receives.
   */
  private final Provider<DaggerViewModelFactory<StreamGoalCompletedAnimationViewModel>> factoryProvider;

  public StreamGoalCompletedAnimationViewModelModule_ProvideViewModelFactory(
      StreamGoalCompletedAnimationViewModelModule module,
      Provider<StreamGoalCompletedAnimationFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGoalCompletedAnimationViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamGoalCompletedAnimationViewModel get() {
    // Both providers are resolved on each call, fragment first, so every get() hands the module
    // whatever instance the fragment provider returns at that moment.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamGoalCompletedAnimationViewModelModule_ProvideViewModelFactory create(
      StreamGoalCompletedAnimationViewModelModule module,
      Provider<StreamGoalCompletedAnimationFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGoalCompletedAnimationViewModel>> factoryProvider) {
    // Wraps the constructor with no extra logic.
    return new StreamGoalCompletedAnimationViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link StreamGoalCompletedAnimationViewModelModule#provideViewModel(StreamGoalCompletedAnimationFragment, DaggerViewModelFactory)}.
   */
  public static IStreamGoalCompletedAnimationViewModel provideViewModel(
      StreamGoalCompletedAnimationViewModelModule instance,
      StreamGoalCompletedAnimationFragment fragment,
      DaggerViewModelFactory<StreamGoalCompletedAnimationViewModel> factory) {
    IStreamGoalCompletedAnimationViewModel model = instance.provideViewModel(fragment, factory);
    // A null from the module becomes a NullPointerException at this point instead of a null
    // injected view model.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
