package drug.vokrug.messaging.di;

import ad.c_2;

import android.content.Context;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

/**
 * Gets the Context from ChatPresenterModule for the ChatFragment held by fragmentProvider.
 */
public final class ChatPresenterModule_ProvideContextFactory implements c_2 {
  private final ChatPresenterModule module;

  private final a_2 fragmentProvider;

  public ChatPresenterModule_ProvideContextFactory(ChatPresenterModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // fragmentProvider must yield a ChatFragment; any other type throws ClassCastException here.
    return provideContext(module, (ChatFragment) fragmentProvider.get());
  }

  public static ChatPresenterModule_ProvideContextFactory create(ChatPresenterModule module,
      a_2 fragmentProvider) {
    return new ChatPresenterModule_ProvideContextFactory(module, fragmentProvider);
  }

  /**
   * Each call asks the module again, and the result is not kept.
   */
  public static Context provideContext(ChatPresenterModule instance, ChatFragment fragment) {
    Context context = instance.provideContext(fragment);
    a.a_2.h(context);
    return context;
  }
}
