/*
 * Exposes the user-actions use cases through their interface by returning the injected instance
 * unchanged.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases
import drug.vokrug.video.domain.VideoStreamUserActionsUseCases

@Module
class VideoStreamUserActionsModule {

    @Provides
    fun provideUseCases(useCases: VideoStreamUserActionsUseCases): IVideoStreamUserActionsUseCases =
        useCases
}
