/*
 * Dagger binding that makes StickersRepositoryImpl the provider wherever IStickersRepository is
 * injected.
 */
package drug.vokrug.stickers.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.stickers.data.StickersRepositoryImpl
import drug.vokrug.stickers.domain.IStickersRepository

@Module
abstract class StickersNetworkModule {
    @Binds
    abstract fun repository(repository: StickersRepositoryImpl): IStickersRepository
}
