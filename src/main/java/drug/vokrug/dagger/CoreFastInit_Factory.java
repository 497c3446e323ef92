/*
 * Builds a CoreFastInit from a ShapeProvider, an ActivityTracker and a MetaTracker. get() asks all
 * three providers on every call, so each call constructs a new CoreFastInit. newInstance skips the
 * providers for callers that already hold the objects.
 */
package drug.vokrug.dagger;

import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

public final class CoreFastInit_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider shapeProvider;

    private final javax.inject.Provider activityTrackerProvider;

    private final javax.inject.Provider metaTrackerProvider;

    public CoreFastInit_Factory(javax.inject.Provider shapeProvider, javax.inject.Provider activityTrackerProvider, javax.inject.Provider metaTrackerProvider) {
        this.shapeProvider = shapeProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.metaTrackerProvider = metaTrackerProvider;
    }

    @Override
    public CoreFastInit get() {
        // Arguments are fetched in constructor order: shape, activity tracker, meta tracker. A
        // provider of the wrong type fails its cast with ClassCastException.
        return newInstance((ShapeProvider) shapeProvider.get(), (ActivityTracker) activityTrackerProvider.get(), (MetaTracker) metaTrackerProvider.get());
    }

    public static CoreFastInit_Factory create(javax.inject.Provider shapeProvider, javax.inject.Provider activityTrackerProvider, javax.inject.Provider metaTrackerProvider) {
        return new CoreFastInit_Factory(shapeProvider, activityTrackerProvider, metaTrackerProvider);
    }

    /**
     * There is no null check here, unlike the module-backed factories; the CoreFastInit
     * constructor gets the arguments exactly as passed.
     */
    public static CoreFastInit newInstance(ShapeProvider shapeProvider, ActivityTracker activityTracker, MetaTracker metaTracker) {
        return new CoreFastInit(shapeProvider, activityTracker, metaTracker);
    }

}
