/*
 * Binds the streaming gift interfaces for sales, gift lists, offers and stats to their
 * implementations and pulls in StreamingGiftsBindUserModule. Each of the four bindings is cached
 * once per user-scoped component, so every consumer inside that component shares the same instance
 * and any state it holds.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.domain.IVideoStreamGiftsListUseCases
import drug.vokrug.video.domain.VideoStreamGiftSalesUseCasesImpl
import drug.vokrug.video.domain.VideoStreamGiftsListUseCasesImpl
import drug.vokrug.video.domain.gifts.StreamingGiftOffersUseCases
import drug.vokrug.video.domain.gifts.StreamingGiftStatsUseCasesImpl
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases

@Module(
    includes = [
        StreamingGiftsBindUserModule::class
    ]
)
abstract class StreamingGiftsUserModule {

    /**
     * UserScope keeps one instance per user component, and that instance is only dropped together
     * with the component.
     */
    @UserScope
    @Binds
    abstract fun bindSalesCases(useCases: VideoStreamGiftSalesUseCasesImpl): IVideoStreamGiftSalesUseCases

    @UserScope
    @Binds
    abstract fun bindGiftsListCases(useCases: VideoStreamGiftsListUseCasesImpl): IVideoStreamGiftsListUseCases

    @UserScope
    @Binds
    abstract fun bindUseCases(useCases: StreamingGiftOffersUseCases): IStreamingGiftOffersUseCases

    @UserScope
    @Binds
    abstract fun bindStatsUseCases(useCases: StreamingGiftStatsUseCasesImpl): IStreamingGiftStatsUseCases


}
