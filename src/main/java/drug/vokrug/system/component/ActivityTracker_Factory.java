/*
 * Builds ActivityTracker instances for Dagger from a DVApplication provider. get() asks the
 * provider for the application and constructs a new tracker on every call, while newInstance
 * builds one directly from an application already in hand.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.app.DVApplication;

public final class ActivityTracker_Factory implements Factory<ActivityTracker> {
    private final Provider<DVApplication> appProvider;

    public ActivityTracker_Factory(Provider<DVApplication> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public ActivityTracker get() {
        return newInstance(appProvider.get());
    }

    public static ActivityTracker_Factory create(Provider<DVApplication> app) {
        return new ActivityTracker_Factory(app);
    }

    public static ActivityTracker newInstance(DVApplication app) {
        return new ActivityTracker(app);
    }
}
