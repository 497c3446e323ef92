/*
 * Binds StreamBlockedUseCaseImpl as the IStreamBlockedUseCase implementation, with one shared
 * instance per UserScope component.
 */
package drug.vokrug.video.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.domain.StreamBlockedUseCaseImpl
import drug.vokrug.videostreams.IStreamBlockedUseCase

@Module
abstract class StreamBlockedModule {

    @Binds
    @UserScope
    abstract fun bindsUseCases(useCases: StreamBlockedUseCaseImpl): IStreamBlockedUseCase
}
