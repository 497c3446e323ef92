/*
 * Dagger factory for NotificationStorageDecorator, which has no dependencies: create hands out one
 * shared factory, and every get builds a new decorator.
 */
package drug.vokrug.system;

public final class NotificationStorageDecorator_Factory implements dagger.internal.Factory {
    @Override
    public NotificationStorageDecorator get() {
        return newInstance();
    }

    public static NotificationStorageDecorator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationStorageDecorator newInstance() {
        return new NotificationStorageDecorator();
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE on the first call to create, and class
     * initialization makes that creation thread-safe without locks.
     */
    private static final class InstanceHolder {
        private static final NotificationStorageDecorator_Factory INSTANCE = new NotificationStorageDecorator_Factory();
    }
}
