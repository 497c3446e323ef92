/*
 * Dagger module that maps eight video stream interfaces to concrete classes: the stream rating and
 * moderator use cases plus six navigators. Each method is abstract and marked @Binds, so Dagger
 * generates no factory for it and supplies the implementation whenever the interface is requested.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.OpenRandomStreamNavigatorImpl
import drug.vokrug.video.OpenVideoStreamNavigatorImpl
import drug.vokrug.video.StreamCompetitionNavigatorImpl
import drug.vokrug.video.VideoStreamModerNavigatorImpl
import drug.vokrug.video.VideoStreamNavigatorImpl
import drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamRatingUseCasesImpl
import drug.vokrug.video.domain.VideoStreamModeratorsUseCases
import drug.vokrug.video.presentation.navigation.IOpenRandomStreamNavigator
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.videostreams.IStreamRatingUseCases

@Module
abstract class VideoStreamModule {

    @Binds
    abstract fun provideStreamRatingUseCases(useCases: StreamRatingUseCasesImpl): IStreamRatingUseCases

    /**
     * This implementation has no Impl suffix, so the interface and the class differ only by the
     * leading I.
     */
    @Binds
    abstract fun provideStreamModeratorsUseCases(useCases: VideoStreamModeratorsUseCases): IVideoStreamModeratorsUseCases

    @Binds
    abstract fun provideWeakDialogNavigator(navigator: VideoStreamWeakDialogsNavigatorImpl): IVideoStreamWeakDialogsNavigator

    @Binds
    abstract fun provideVideoStreamNavigator(navigator: VideoStreamNavigatorImpl): IVideoStreamNavigator

    @Binds
    abstract fun provideVideoStreamModerNavigator(navigator: VideoStreamModerNavigatorImpl): IVideoStreamModerNavigator

    @Binds
    abstract fun provideOpenVideoStreamNavigator(navigator: OpenVideoStreamNavigatorImpl): IOpenVideoStreamNavigator

    @Binds
    abstract fun provideOpenRandomStreamNavigator(navigator: OpenRandomStreamNavigatorImpl): IOpenRandomStreamNavigator

    @Binds
    abstract fun provideStreamCompetitionNavigator(navigator: StreamCompetitionNavigatorImpl) : IStreamCompetitionNavigator
}
