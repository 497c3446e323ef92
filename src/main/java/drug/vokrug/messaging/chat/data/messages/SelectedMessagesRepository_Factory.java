/*
 * Returns a fresh SelectedMessagesRepository on every get(), with no dependencies. create() hands
 * out one shared factory that lives in a nested holder class and is built the first time create()
 * reaches it.
 */
package drug.vokrug.messaging.chat.data.messages;

import dagger.internal.Factory;

public final class SelectedMessagesRepository_Factory implements Factory {

    public static SelectedMessagesRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectedMessagesRepository newInstance() {
        return new SelectedMessagesRepository();
    }

    @Override
    public SelectedMessagesRepository get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SelectedMessagesRepository_Factory INSTANCE = new SelectedMessagesRepository_Factory();
    }
}
