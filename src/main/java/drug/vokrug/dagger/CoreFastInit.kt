/*
 * Holds nothing; injecting it forces Dagger to create the shape provider and both trackers early
 * at application scope.
 */
package drug.vokrug.dagger

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.system.MetaTracker
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.uikit.widget.shape.ShapeProvider
import javax.inject.Inject

@ApplicationScope
class CoreFastInit @Inject constructor(
    shapeProvider: ShapeProvider,
    activityTracker: ActivityTracker,
    metaTracker: MetaTracker
)
