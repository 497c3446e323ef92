/*
 * Supplies a streamer id for the goal widget, derived by
 * StreamGoalWidgetViewModelModule.provideStreamerId from the StreamGoalWidgetFragment. It takes
 * the same module and fragment inputs as the stream id factory but calls a different module
 * method.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment;

public final class StreamGoalWidgetViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final StreamGoalWidgetViewModelModule module;

  private final Provider<StreamGoalWidgetFragment> fragmentProvider;

  public StreamGoalWidgetViewModelModule_ProvideStreamerIdFactory(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The long result is boxed into Long on each call; for instance, 5 becomes Long 5.
    return provideStreamerId(module, fragmentProvider.get());
  }

  public static StreamGoalWidgetViewModelModule_ProvideStreamerIdFactory create(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider) {
    return new StreamGoalWidgetViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link StreamGoalWidgetViewModelModule#provideStreamerId(StreamGoalWidgetFragment)}.
   */
  public static long provideStreamerId(
      StreamGoalWidgetViewModelModule instance, StreamGoalWidgetFragment fragment) {
    // Returns the module's value directly, with no null check because long is primitive.
    return instance.provideStreamerId(fragment);
  }
}
