/*
 * Tells Dagger which implementation to supply for each resource-loader interface. The use cases,
 * repository and data sources are then injected by interface, each as one instance per
 * NetworkScope.
 */
package drug.vokrug.server.data.loading

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

/**
 * The abstract methods are only read by Dagger, so none is called from app code.
 */
@Suppress("unused")
@Module
abstract class ResourceLoaderModule {

    @NetworkScope
    @Binds
    abstract fun bindLocalDataSource(localDataSourceImpl: ResourceLoaderLocalDataSourceImpl): IResourceLoaderLocalDataSource

    @NetworkScope
    @Binds
    abstract fun bindServerDataSource(serverDataSourceImpl: ResourceLoaderServerDataSourceImpl): IResourceLoaderServerDataSource

    @NetworkScope
    @Binds
    abstract fun provideRepository(repository: ResourceLoaderRepositoryImpl): IResourceLoaderRepository


    @NetworkScope
    @Binds
    abstract fun provideUseCases(useCases: ResourceLoaderUseCasesImpl): IResourceLoaderUseCases
}
