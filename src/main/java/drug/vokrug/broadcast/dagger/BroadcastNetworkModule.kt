/*
 * Tells Dagger to inject BroadcastServerDataSource wherever IBroadcastDataSource is requested.
 */
package drug.vokrug.broadcast.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.broadcast.data.BroadcastServerDataSource
import drug.vokrug.broadcast.data.IBroadcastDataSource

@Module
abstract class BroadcastNetworkModule {

    /**
     * This binding is unscoped, so any sharing depends on BroadcastServerDataSource's own scope.
     */
    @Binds
    abstract fun provideBroadcastDataSource(dataSource: BroadcastServerDataSource): IBroadcastDataSource

}
