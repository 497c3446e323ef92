/*
 * Enum singleton with a shared, duplicate-free, copy-on-write listener set.
 */
package app.task;

import java.util.concurrent.CopyOnWriteArraySet;

public enum ListenerRegistry {
    INSTANCE;

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
