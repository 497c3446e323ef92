/*
 * Callers read the factory straight from the public static field. The private constructor means
 * the class itself is never instantiated.
 */
package ng;

import drug.vokrug.messaging.chatlist.data.ChatListPageLocalDataSourceImpl_Factory;

/**
 * Holder of the shared no-argument factory that ChatListPageLocalDataSourceImpl_Factory.create()
 * returns (Dagger's nested InstanceHolder of that factory, kept under this name). The factory is
 * built once, when the holder class is first loaded.
 */
public final class ChatListPageLocalDataSourceFactoryHolder {
    public static final ChatListPageLocalDataSourceImpl_Factory chatListPageLocalDataSourceImplFactory =
            new ChatListPageLocalDataSourceImpl_Factory();

    private ChatListPageLocalDataSourceFactoryHolder() {
    }
}
