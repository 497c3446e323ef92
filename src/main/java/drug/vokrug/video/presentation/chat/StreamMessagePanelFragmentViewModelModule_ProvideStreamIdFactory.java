/*
 * Supplies the stream id to the Dagger graph as a Long, taken by
 * StreamMessagePanelFragmentViewModelModule from a StreamMessagePanelFragment. get() reads the
 * fragment from fragmentProvider and delegates to the static provideStreamId, whose primitive
 * result is autoboxed on return.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // Each call re-reads the fragment and asks the module again, so the id follows the fragment
    // current at call time; nothing is cached.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get() boxes to Long. Unlike the other module providers here,
   * this value does not pass through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static long provideStreamId(StreamMessagePanelFragmentViewModelModule module, StreamMessagePanelFragment fragment) {
    return module.provideStreamId(fragment);
  }
}
