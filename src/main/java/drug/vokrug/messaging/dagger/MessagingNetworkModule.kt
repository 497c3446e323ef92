/*
 * Supplies the app name string given at construction to the graph.
 */
package drug.vokrug.messaging.dagger

import dagger.Module
import dagger.Provides

@Module
class MessagingNetworkModule(private val appName: String) {

    @Provides
    fun provideAppName() = appName
}
