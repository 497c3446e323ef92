/*
 * Supplies NotificationsManagerComponent instances for Dagger from a Context provider. get and
 * provideInstance read the provider on each call and build a new component, so any sharing of one
 * instance is left to the scope that uses this factory.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsManagerComponent_Factory implements Factory<NotificationsManagerComponent> {
    private final Provider<Context> contextProvider;

    public NotificationsManagerComponent_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationsManagerComponent get() {
        return provideInstance(contextProvider);
    }

    public static NotificationsManagerComponent provideInstance(Provider<Context> contextProvider) {
        return new NotificationsManagerComponent(contextProvider.get());
    }

    public static NotificationsManagerComponent_Factory create(Provider<Context> contextProvider) {
        return new NotificationsManagerComponent_Factory(contextProvider);
    }

    /**
     * Builds the component directly from a Context, without a provider.
     */
    public static NotificationsManagerComponent newNotificationsManagerComponent(Context context) {
        return new NotificationsManagerComponent(context);
    }
}
