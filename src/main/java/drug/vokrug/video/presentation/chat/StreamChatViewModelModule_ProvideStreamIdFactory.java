/*
 * Supplies the stream id as a Long. It asks the stored StreamChatViewModelModule to read the id
 * from the StreamChatFragment that fragmentProvider returns. get fetches the fragment on each call
 * and delegates to the static provideStreamId.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

public final class StreamChatViewModelModule_ProvideStreamIdFactory implements dagger.internal.Factory {
  private final StreamChatViewModelModule module;

  private final Provider fragmentProvider;

  public StreamChatViewModelModule_ProvideStreamIdFactory(StreamChatViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The long from provideStreamId is boxed to match get's Long return type. Nothing is cached,
    // so the module runs on every call.
    return provideStreamId(module, (StreamChatFragment) fragmentProvider.get());
  }

  public static StreamChatViewModelModule_ProvideStreamIdFactory create(
      StreamChatViewModelModule module, Provider fragmentProvider) {
    return new StreamChatViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(StreamChatViewModelModule instance,
      StreamChatFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
