/*
 * Binds the video stream navigators and use cases to their implementations, so code that depends
 * on the interfaces receives these classes. Ten of the eleven bindings carry UserScope and share
 * one instance per user-scoped component; StreamActionsConfigUseCaseImpl is the only unscoped one.
 * The module only maps types, so each implementation's own constructor dependencies must be
 * resolvable in the component that installs it.
 */
package drug.vokrug.video.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.OpenVideoStreamNavigatorImpl
import drug.vokrug.video.StreamCompetitionNavigatorImpl
import drug.vokrug.video.VideoStreamModerNavigatorImpl
import drug.vokrug.video.VideoStreamNavigatorImpl
import drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamRatingUseCasesImpl
import drug.vokrug.video.domain.VideoStreamModeratorsUseCases
import drug.vokrug.video.domain.actionspanel.IStreamActionsConfigUseCase
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.video.domain.actionspanel.StreamActionsConfigUseCaseImpl
import drug.vokrug.video.domain.actionspanel.StreamActionsPanelUseCaseImpl
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.video.presentation.navigation.VideoStreamGiftsNavigator
import drug.vokrug.video.presentation.navigation.VideoStreamOfferGiftNavigator
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator

@Module
abstract class VideoStreamModule {

    /**
     * A UserScope binding outlives any single screen, so each screen that injects this navigator
     * within the same component receives the same object.
     */
    @Binds
    @UserScope
    abstract fun provideVideoStreamNavigator(navigator: VideoStreamNavigatorImpl): IVideoStreamNavigator

    @Binds
    @UserScope
    abstract fun provideVideoStreamModerNavigator(navigator: VideoStreamModerNavigatorImpl): IVideoStreamModerNavigator

    @Binds
    @UserScope
    abstract fun provideWeakDialogNavigator(navigator: VideoStreamWeakDialogsNavigatorImpl): IVideoStreamWeakDialogsNavigator

    @Binds
    @UserScope
    abstract fun provideOpenVideoStreamNavigator(navigator: OpenVideoStreamNavigatorImpl): IOpenVideoStreamNavigator

    @Binds
    @UserScope
    abstract fun provideStreamCompetitionNavigator(navigator: StreamCompetitionNavigatorImpl): IStreamCompetitionNavigator

    /**
     * Without a scope here, each injection of IStreamActionsConfigUseCase gets a new
     * StreamActionsConfigUseCaseImpl, unless that class declares a scope of its own.
     */
    @Binds
    abstract fun provideStreamActionsConfigUseCase(useCases: StreamActionsConfigUseCaseImpl): IStreamActionsConfigUseCase

    /**
     * The panel use case, unlike the config use case above, is a single instance shared across the
     * user scope.
     */
    @Binds
    @UserScope
    abstract fun provideStreamActionsPanelUseCase(useCases: StreamActionsPanelUseCaseImpl): IStreamActionsPanelUseCase

    /**
     * The gifts and offer-gift navigators are bound to interfaces from the videostreams package,
     * while the implementations come from the presentation navigation package.
     */
    @Binds
    @UserScope
    abstract fun provideStreamGiftsNavigator(navigator: VideoStreamGiftsNavigator): IVideoStreamGiftsNavigator

    @Binds
    @UserScope
    abstract fun provideStreamOfferGiftsNavigator(navigator: VideoStreamOfferGiftNavigator): IVideoStreamOfferGiftsNavigator

    @Binds
    @UserScope
    abstract fun provideStreamRatingUseCases(useCases: StreamRatingUseCasesImpl): IStreamRatingUseCases

    /**
     * IVideoStreamModeratorsUseCases resolves to VideoStreamModeratorsUseCases, a class whose name
     * has no Impl suffix, and is also shared per user scope.
     */
    @Binds
    @UserScope
    abstract fun provideStreamModeratorsUseCases(useCases: VideoStreamModeratorsUseCases): IVideoStreamModeratorsUseCases
}
