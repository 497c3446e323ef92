/*
 * Binds the fans-rating repository and the fans use cases to their implementations. Both are
 * UserScope, so one instance of each is shared within a user component.
 */
package drug.vokrug.video.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.VideoStreamFansRatingRepositoryImpl
import drug.vokrug.video.domain.IVideoStreamFansRatingRepository
import drug.vokrug.video.domain.StreamFansUseCasesImpl
import drug.vokrug.videostreams.IStreamFansUseCases

@Module
abstract class StreamFansModule {

    @Binds
    @UserScope
    abstract fun bindsRepository(repository: VideoStreamFansRatingRepositoryImpl): IVideoStreamFansRatingRepository


    @Binds
    @UserScope
    abstract fun bindsFansUseCases(userCases: StreamFansUseCasesImpl): IStreamFansUseCases
}
