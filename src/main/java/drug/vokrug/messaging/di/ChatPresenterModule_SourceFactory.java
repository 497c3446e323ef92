package drug.vokrug.messaging.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

/**
 * Gets the source string from ChatPresenterModule for the ChatFragment that chatFragmentProvider
 * gives.
 */
public final class ChatPresenterModule_SourceFactory implements c_2 {
  private final ChatPresenterModule module;

  private final a_2 chatFragmentProvider;

  public ChatPresenterModule_SourceFactory(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public String get() {
    // The cast throws ClassCastException if chatFragmentProvider returns something other than a
    // ChatFragment.
    return source(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_SourceFactory create(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    return new ChatPresenterModule_SourceFactory(module, chatFragmentProvider);
  }

  /**
   * Every call asks the module again.
   */
  public static String source(ChatPresenterModule instance, ChatFragment chatFragment) {
    String source = instance.source(chatFragment);
    a.a_2.h(source);
    return source;
  }
}
