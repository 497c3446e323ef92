/*
 * Supplies IStreamGoalWidgetViewModel by passing the StreamGoalWidgetFragment and a
 * DaggerViewModelFactory for StreamGoalWidgetViewModel to
 * StreamGoalWidgetViewModelModule.provideViewModel. get() resolves both providers on each call and
 * delegates to the static provideViewModel, which invokes the module and refuses a null result.
 * This class holds no view model.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.goals.widget.IStreamGoalWidgetViewModel;
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment;
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetViewModel;

public final class StreamGoalWidgetViewModelModule_ProvideViewModelFactory implements Factory<IStreamGoalWidgetViewModel> {
  private final StreamGoalWidgetViewModelModule module;

  private final Provider<StreamGoalWidgetFragment> fragmentProvider;

  /**
   * Factory for the concrete StreamGoalWidgetViewModel; the module receives it together with the
   * fragment and returns the interface type.
   */
  private final Provider<DaggerViewModelFactory<StreamGoalWidgetViewModel>> factoryProvider;

  public StreamGoalWidgetViewModelModule_ProvideViewModelFactory(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGoalWidgetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamGoalWidgetViewModel get() {
    // The argument order fixes the order of the provider calls: fragment first, then the view
    // model factory.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamGoalWidgetViewModelModule_ProvideViewModelFactory create(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGoalWidgetViewModel>> factoryProvider) {
    return new StreamGoalWidgetViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link StreamGoalWidgetViewModelModule#provideViewModel(StreamGoalWidgetFragment, DaggerViewModelFactory)}.
   */
  public static IStreamGoalWidgetViewModel provideViewModel(
      StreamGoalWidgetViewModelModule instance,
      StreamGoalWidgetFragment fragment,
      DaggerViewModelFactory<StreamGoalWidgetViewModel> factory) {
    IStreamGoalWidgetViewModel model = instance.provideViewModel(fragment, factory);
    // Throws NullPointerException on a null module result, so injection fails immediately rather
    // than later.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
