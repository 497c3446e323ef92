/*
 * Exposes the user-roles use cases through their interface by returning the injected instance
 * unchanged.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.VideoStreamUserRolesUseCases

@Module
class VideoStreamUserRolesModule {

    @Provides
    fun provideUseCases(useCases: VideoStreamUserRolesUseCases): IVideoStreamUserRolesUseCases =
        useCases
}
