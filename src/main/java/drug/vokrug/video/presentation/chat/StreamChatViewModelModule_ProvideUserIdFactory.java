/*
 * Yields the user id as a Long. Each get takes the StreamChatFragment from fragmentProvider and
 * hands it, with the stored module, to provideUserId, which calls the module's own method.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

public final class StreamChatViewModelModule_ProvideUserIdFactory implements dagger.internal.Factory {
  private final StreamChatViewModelModule module;

  private final Provider fragmentProvider;

  public StreamChatViewModelModule_ProvideUserIdFactory(StreamChatViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // Autoboxing turns the long result into the Long that get returns. The module is called every
    // time, with no caching.
    return provideUserId(module, (StreamChatFragment) fragmentProvider.get());
  }

  public static StreamChatViewModelModule_ProvideUserIdFactory create(
      StreamChatViewModelModule module, Provider fragmentProvider) {
    return new StreamChatViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  public static long provideUserId(StreamChatViewModelModule instance,
      StreamChatFragment fragment) {
    return instance.provideUserId(fragment);
  }
}
