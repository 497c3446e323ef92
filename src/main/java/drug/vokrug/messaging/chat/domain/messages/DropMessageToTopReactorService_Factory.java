package drug.vokrug.messaging.chat.domain.messages;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

/**
 * Builds a new DropMessageToTopReactorService on each get(). The single provider is read only at
 * that call.
 */
public final class DropMessageToTopReactorService_Factory implements c_2 {
  private final a_2 chatsUseCasesProvider;

  public DropMessageToTopReactorService_Factory(a_2 chatsUseCasesProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
  }

  public static DropMessageToTopReactorService_Factory create(a_2 chatsUseCasesProvider) {
    return new DropMessageToTopReactorService_Factory(chatsUseCasesProvider);
  }

  public static DropMessageToTopReactorService newInstance(IChatsUseCases chatsUseCases) {
    return new DropMessageToTopReactorService(chatsUseCases);
  }

  @Override
  public DropMessageToTopReactorService get() {
    // The cast throws ClassCastException if the provider yields something other than
    // IChatsUseCases.
    return newInstance((IChatsUseCases) chatsUseCasesProvider.get());
  }
}
