/*
 * Consumer that runs each accepted object, which must be a Runnable.
 */
package core.services;

import java.util.function.Consumer;

public final class RunnableConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((Runnable) obj).run();
    }
}
