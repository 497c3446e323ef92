/*
 * Supplies a stream id for the goal widget by calling
 * StreamGoalWidgetViewModelModule.provideStreamId with the StreamGoalWidgetFragment obtained from
 * fragmentProvider; each get() repeats the call.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment;

public final class StreamGoalWidgetViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final StreamGoalWidgetViewModelModule module;

  private final Provider<StreamGoalWidgetFragment> fragmentProvider;

  public StreamGoalWidgetViewModelModule_ProvideStreamIdFactory(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // Boxes the primitive long from the static method, so a module result of 100 leaves get() as
    // Long 100 and is never null.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static StreamGoalWidgetViewModelModule_ProvideStreamIdFactory create(
      StreamGoalWidgetViewModelModule module,
      Provider<StreamGoalWidgetFragment> fragmentProvider) {
    return new StreamGoalWidgetViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link StreamGoalWidgetViewModelModule#provideStreamId(StreamGoalWidgetFragment)}.
   */
  public static long provideStreamId(
      StreamGoalWidgetViewModelModule instance, StreamGoalWidgetFragment fragment) {
    // No null check is done here, unlike the view model factories, because the return type is
    // primitive.
    return instance.provideStreamId(fragment);
  }
}
