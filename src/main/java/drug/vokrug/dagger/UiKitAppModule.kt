/*
 * Dagger module that binds IResourcesProvider requests to the injectable ResourcesProviderImpl.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.domain.ResourcesProviderImpl
import drug.vokrug.uikit.IResourcesProvider

@Module
abstract class UiKitAppModule {

    @Binds
    abstract fun resourcesProvider(resourcesProviderImpl: ResourcesProviderImpl): IResourcesProvider

}
