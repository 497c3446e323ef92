/*
 * Supplies IStreamingGoalDonationEncouragementViewModel for the
 * StreamingGoalDonationEncouragementBS screen by delegating to
 * StreamingGoalDonationEncouragementViewModelModule.provideViewModel. On each get(), two inputs
 * flow through the static provideViewModel into the module: the bottom sheet from fragmentProvider
 * and a DaggerViewModelFactory for the concrete StreamingGoalDonationEncouragementViewModel. The
 * returned view model is checked for null before it is handed back. The class holds only the
 * module and the two providers and caches nothing, so repeated get() calls repeat the module call.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.info.IStreamingGoalDonationEncouragementViewModel;
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS;
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementViewModel;

public final class StreamingGoalDonationEncouragementViewModelModule_ProvideViewModelFactory implements Factory<IStreamingGoalDonationEncouragementViewModel> {
  private final StreamingGoalDonationEncouragementViewModelModule module;

  /**
   * Yields the StreamingGoalDonationEncouragementBS instance that is passed to the module as its
   * first argument.
   */
  private final Provider<StreamingGoalDonationEncouragementBS> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamingGoalDonationEncouragementViewModel>> factoryProvider;

  public StreamingGoalDonationEncouragementViewModelModule_ProvideViewModelFactory(
      StreamingGoalDonationEncouragementViewModelModule module,
      Provider<StreamingGoalDonationEncouragementBS> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamingGoalDonationEncouragementViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamingGoalDonationEncouragementViewModel get() {
    // The two providers are called in argument order, fragment first.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamingGoalDonationEncouragementViewModelModule_ProvideViewModelFactory create(
      StreamingGoalDonationEncouragementViewModelModule module,
      Provider<StreamingGoalDonationEncouragementBS> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamingGoalDonationEncouragementViewModel>> factoryProvider) {
    return new StreamingGoalDonationEncouragementViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link StreamingGoalDonationEncouragementViewModelModule#provideViewModel(StreamingGoalDonationEncouragementBS, DaggerViewModelFactory)}.
   */
  public static IStreamingGoalDonationEncouragementViewModel provideViewModel(
      StreamingGoalDonationEncouragementViewModelModule instance,
      StreamingGoalDonationEncouragementBS fragment,
      DaggerViewModelFactory<StreamingGoalDonationEncouragementViewModel> factory) {
    IStreamingGoalDonationEncouragementViewModel model = instance.provideViewModel(fragment, factory);
    // NullPointerException is thrown here if the module returned null. Both get() and direct
    // callers of this method therefore receive either a non-null view model or an exception.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
