/*
 * Declares a Dagger Android binding that exposes the nested subcomponent's factory as an
 * AndroidInjector.Factory. The factory creates an injector, whose inject fills one instance's
 * dependencies.
 */
package drug.vokrug.receivers.di;

import dagger.android.AndroidInjector;

public abstract class NotificationActionsReceiverModule_ContributeReceiver {
    /**
     * The private constructor prevents instances; only the declarations are used.
     */
    private NotificationActionsReceiverModule_ContributeReceiver() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(NotificationActionsReceiverSubcomponent.Factory component);

    public interface NotificationActionsReceiverSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
