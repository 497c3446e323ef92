package drug.vokrug.system;

/**
 * Each get() builds a new NotificationStorageDecorator, while create() returns one shared factory.
 */
public final class NotificationStorageDecorator_Factory implements dagger.internal.Factory {
    @Override
    public NotificationStorageDecorator get() {
        return newInstance();
    }

    public static NotificationStorageDecorator_Factory create() {
        return NotificationStorageDecoratorFactoryHolder.INSTANCE;
    }

    public static NotificationStorageDecorator newInstance() {
        return new NotificationStorageDecorator();
    }
}
