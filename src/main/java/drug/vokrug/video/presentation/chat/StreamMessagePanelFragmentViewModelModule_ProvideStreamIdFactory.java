package drug.vokrug.video.presentation.chat;

import dn.a_2;

import ad.c_2;

/**
 * Supplies the stream id for the message panel. The module reads it from the fragment.
 */
public final class StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory implements c_2<Long> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final a_2<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(StreamMessagePanelFragmentViewModelModule module, a_2<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamId(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory create(StreamMessagePanelFragmentViewModelModule module, a_2<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get() boxes to Long. Unlike the other module providers here,
   * this value does not pass through a.a_2.h.
   */
  public static long provideStreamId(StreamMessagePanelFragmentViewModelModule module, StreamMessagePanelFragment fragment) {
    return module.provideStreamId(fragment);
  }
}
