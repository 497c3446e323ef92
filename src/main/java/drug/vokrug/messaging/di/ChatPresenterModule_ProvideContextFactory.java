/*
 * Dagger factory that supplies a Context from ChatPresenterModule. get takes a ChatFragment from
 * fragmentProvider and passes it to provideContext. provideContext asks the module for the context
 * and rejects a null result. No value is cached, so each get calls the provider and the module
 * again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_ProvideContextFactory implements Factory {
  private final ChatPresenterModule module;

  private final Provider fragmentProvider;

  public ChatPresenterModule_ProvideContextFactory(ChatPresenterModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // fragmentProvider is untyped, so its result is cast to ChatFragment; another type throws
    // ClassCastException.
    return provideContext(module, (ChatFragment) fragmentProvider.get());
  }

  public static ChatPresenterModule_ProvideContextFactory create(ChatPresenterModule module,
      Provider fragmentProvider) {
    return new ChatPresenterModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context provideContext(ChatPresenterModule instance, ChatFragment fragment) {
    Context context = instance.provideContext(fragment);
    // A null context from the module becomes an immediate NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
