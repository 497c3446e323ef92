package drug.vokrug.receivers.di;

import zc.a_2;
import zc.b;

public abstract class NotificationActionsReceiverModule_ContributeReceiver {
    /**
     * With the only constructor private, this class cannot be instantiated or subclassed from
     * outside.
     */
    private NotificationActionsReceiverModule_ContributeReceiver() {}

    public abstract a_2 bindAndroidInjectorFactory(NotificationActionsReceiverSubcomponent.Factory component);

    public interface NotificationActionsReceiverSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
