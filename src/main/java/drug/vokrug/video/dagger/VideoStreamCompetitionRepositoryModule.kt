/*
 * Maps the competition repository interface to its implementation; being internal, the module is
 * visible only within its own Kotlin module.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository

@Module
internal abstract class VideoStreamCompetitionRepositoryModule {
    @Binds
    abstract fun provideRepository(repository: VideoStreamCompetitionRepositoryImpl): IVideoStreamCompetitionRepository
}
