/*
 * Dagger module exposing config and fake-id use cases under their interfaces. Each @Provides
 * method returns the injected concrete instance unchanged. @ApplicationScope keeps a single result
 * per application component.
 */
package drug.vokrug.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.config.ConfigRepository
import drug.vokrug.config.ConfigUseCases
import drug.vokrug.config.IConfigRepository
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.fakeIds.FakeIdUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases

@Module
class UtilsAppModule {

    /**
     * Scoping the provider caches the interface binding, so every IConfigRepository request
     * receives the same object even if ConfigRepository itself is unscoped.
     */
    @ApplicationScope
    @Provides
    internal fun provideIConfigRepository(configRepository: ConfigRepository): IConfigRepository {
        return configRepository
    }

    @ApplicationScope
    @Provides
    internal fun provideIConfigUseCases(configUseCases: ConfigUseCases): IConfigUseCases {
        return configUseCases
    }

    @ApplicationScope
    @Provides
    internal fun provideIFakeIdUseCases(fakeIdUseCases: FakeIdUseCases): IFakeIdUseCases {
        return fakeIdUseCases
    }
}
