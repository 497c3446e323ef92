/*
 * Dagger module that exposes the application-scoped MemoryManager as IMemoryManager, so one
 * instance serves the whole app.
 */
package drug.vokrug.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.MemoryManager

@Module
class ClientRxAppModule {

    @Provides @ApplicationScope
    @JvmName("provideIMemoryManager\$client_rx_dgvgMarketRelease")
    internal fun provideIMemoryManager(memoryManager: MemoryManager): IMemoryManager {
        return memoryManager
    }

}
