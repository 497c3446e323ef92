/*
 * Maps the competition use-case interface to its implementation, so consumers depend only on the
 * interface.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.VideoStreamCompetitionUseCasesImpl

@Module
abstract class VideoStreamCompetitionModule {
    @Binds
    abstract fun provideUseCases(useCases: VideoStreamCompetitionUseCasesImpl): IVideoStreamCompetitionUseCases
}
