/*
 * Dagger factory that supplies a String source from ChatPresenterModule. get takes a ChatFragment
 * from the provider and passes it to source. source asks the module for the string and rejects a
 * null. Each get repeats the provider and module calls.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_SourceFactory implements Factory {
  private final ChatPresenterModule module;

  private final Provider chatFragmentProvider;

  public ChatPresenterModule_SourceFactory(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public String get() {
    // The untyped provider result is cast to ChatFragment; any other object type fails here with
    // ClassCastException.
    return source(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_SourceFactory create(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    return new ChatPresenterModule_SourceFactory(module, chatFragmentProvider);
  }

  public static String source(ChatPresenterModule instance, ChatFragment chatFragment) {
    String source = instance.source(chatFragment);
    // If the module returns null for this fragment, a NullPointerException is thrown here.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
