/*
 * Builds ChatListPageLocalDataSourceImpl objects for Dagger. The source takes no dependencies, so
 * get() simply delegates to newInstance().
 */
package drug.vokrug.messaging.chatlist.data;

import dagger.internal.Factory;

import ng.ChatListPageLocalDataSourceFactoryHolder;

public final class ChatListPageLocalDataSourceImpl_Factory implements Factory<ChatListPageLocalDataSourceImpl> {
  @Override
  public ChatListPageLocalDataSourceImpl get() {
    return newInstance();
  }

  public static ChatListPageLocalDataSourceImpl_Factory create() {
    // Shared factory instance, held in a separate class
    return ChatListPageLocalDataSourceFactoryHolder.chatListPageLocalDataSourceImplFactory;
  }

  /**
   * There is no scoping here: every call, including each get(), constructs a new, separate
   * instance.
   */
  public static ChatListPageLocalDataSourceImpl newInstance() {
    return new ChatListPageLocalDataSourceImpl();
  }
}
