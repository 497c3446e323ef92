package drug.vokrug.video.presentation.chat;

import dn.a_2;

/**
 * Supplies the user id, read by the module from the StreamChatFragment the provider returns.
 */
public final class StreamChatViewModelModule_ProvideUserIdFactory implements ad.c_2 {
  private final StreamChatViewModelModule module;

  private final a_2 fragmentProvider;

  public StreamChatViewModelModule_ProvideUserIdFactory(StreamChatViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideUserId(module, (StreamChatFragment) fragmentProvider.get());
  }

  public static StreamChatViewModelModule_ProvideUserIdFactory create(
      StreamChatViewModelModule module, a_2 fragmentProvider) {
    return new StreamChatViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  public static long provideUserId(StreamChatViewModelModule instance,
      StreamChatFragment fragment) {
    return instance.provideUserId(fragment);
  }
}
