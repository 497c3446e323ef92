/*
 * Dagger factory for DropMessageToTopReactorService. It keeps one Provider of IChatsUseCases, and
 * each get() builds a new service around the value that provider currently returns.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

public final class DropMessageToTopReactorService_Factory implements Factory {
  private final Provider chatsUseCasesProvider;

  public DropMessageToTopReactorService_Factory(Provider chatsUseCasesProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
  }

  public static DropMessageToTopReactorService_Factory create(Provider chatsUseCasesProvider) {
    return new DropMessageToTopReactorService_Factory(chatsUseCasesProvider);
  }

  public static DropMessageToTopReactorService newInstance(IChatsUseCases chatsUseCases) {
    return new DropMessageToTopReactorService(chatsUseCases);
  }

  @Override
  public DropMessageToTopReactorService get() {
    // The cast is needed because the raw Provider returns Object. The wrong binding throws
    // ClassCastException here.
    return newInstance((IChatsUseCases) chatsUseCasesProvider.get());
  }
}
