/*
 * Builds the promo banner view state for a stream list by combining the banner's feature state
 * with avatar photo ids of top-list streamers and of followed users. getViewStateFlow is the entry
 * point: combineLatest re-runs assembleViewState whenever any of the three sources emits, and an
 * emission equal to the previous one is dropped. The chosen avatar lives in cachedImageReference,
 * which is shared by every flow from the same instance, so the picture stays the same until the
 * selection rule changes or clear() resets it. The button and close callbacks record a stat and
 * then update banner state through the use case.
 */
package drug.vokrug.video.presentation.streamslist.promobanner

import androidx.fragment.app.FragmentActivity

import com.lannetia.subscriptions.data.SubsRequestAnswer
import com.lannetia.subscriptions.domain.ISubscriptionsRepository

import drug.vokrug.L10n
import drug.vokrug.RxListExtensions
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.promobanner.ImageSelectionRule
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerStatUseCase
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerState
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerUseCase
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType

import io.reactivex.internal.functions.Functions

import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged

import io.reactivex.Flowable

class StreamListPromoBannerViewStateAssembler(
    private val streamListPromoBannerUseCase: StreamListPromoBannerUseCase,
    private val streamListPromoBannerStatUseCase: StreamListPromoBannerStatUseCase,
    private val deeplinkNavigator: IDeepLinkNavigator,
    private val streamUseCases: IVideoStreamUseCases,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val userUseCases: IUserUseCases
) {
    private val imageSizeDp = 100
    private val collapsedImageSizeDp = 60
    /**
     * Holds the picked avatar together with the rule it was picked under, so a later emission can
     * tell whether the rule changed.
     */
    private var cachedImageReference: Pair<ImageSource.Reference?, ImageSelectionRule> =
        null to ImageSelectionRule.NONE

    /**
     * Forces the next emission to pick a new avatar.
     */
    fun clear() {
        cachedImageReference = null to ImageSelectionRule.NONE
    }

    /**
     * handleBannerImage returns Unit and only refreshes the cache, so it must run before
     * cachedImageReference.first is read below.
     */
    private fun assembleViewState(
        featureState: StreamListPromoBannerState,
        streamListType: StreamListType,
        streamerIds: List<Long?>,
        followsIds: List<Long>
    ) = handleBannerImage(
        imageSelectionRule = featureState.imageSelectionRule,
        streamerIds = streamerIds,
        followsIds = followsIds
    ).let {
        StreamListPromoBannerViewState(
            bannerId = featureState.bannerId,
            isVisible = featureState.isVisible,
            imageData = cachedImageReference.first,
            defaultImageUrl = featureState.defaultImageUrl,
            imageSize = if (featureState.isCollapsed) collapsedImageSizeDp else imageSizeDp,
            titleText = L10n.localize(featureState.titleL10nKey),
            subtitleText = L10n.localize(featureState.subtitleL10nKey),
            isSubtitleVisible = !featureState.isCollapsed,
            buttonText = L10n.localize(featureState.buttonL10nKey),
            closeButtonVisible = featureState.closeButtonVisible,
            onButtonClick = { fragmentActivity ->
                navigateDeeplink(fragmentActivity, featureState.bannerId, streamListType, featureState.deeplink)
            },
            onCloseClick = {
                onCloseBanner(featureState.bannerId, streamListType)
            }
        )
    }

    private fun handleBannerImage(
        imageSelectionRule: ImageSelectionRule,
        streamerIds: List<Long?>,
        followsIds: List<Long>
    ) {
        // Re-picks only when nothing is cached or the rule changed; with RANDOM_STREAMER already
        // cached, a new streamer list keeps the old avatar. A null pick, whether from an empty
        // list or NONE, is retried on every emission.
        if (cachedImageReference.first == null || imageSelectionRule != cachedImageReference.second) {
            val imageData = getImageData(imageSelectionRule, streamerIds, followsIds)
            cachedImageReference = imageData to imageSelectionRule
        }
    }

    private fun getImageData(
        imageSelectionRule: ImageSelectionRule,
        streamerIds: List<Long?>,
        followsIds: List<Long>
    ): ImageSource.Reference? {
        val userId: Long? = when (imageSelectionRule) {
            // randomOrNull gives null for an empty list, and the list itself may hold nulls, so
            // userId can be null here.
            ImageSelectionRule.RANDOM_STREAMER -> streamerIds.randomOrNull()
            ImageSelectionRule.RANDOM_SUBSCRIPTION -> followsIds.randomOrNull()
            ImageSelectionRule.NONE -> null
        }
        return userId?.let {
            ImageSource.Reference(ImageType.AVATAR.getListRef(it))
        }
    }

    /**
     * combineLatest waits until all three sources have emitted once; the distinct wrapper compares
     * whole view states with equals().
     */
    fun getViewStateFlow(streamListType: StreamListType): Flowable<StreamListPromoBannerViewState> =
        FlowableDistinctUntilChanged(
            Flowable.combineLatest(
                streamListPromoBannerUseCase.getFeaturePromoBannerStateFlow(streamListType),
                getStreamersListPhotoFlow(),
                getSubscriptionsListPhotoFlow()
            ) { featureState, streamerAvaIds, subsAvaIds ->
                assembleViewState(
                    featureState = featureState,
                    streamListType = streamListType,
                    streamerIds = streamerAvaIds,
                    followsIds = subsAvaIds
                )
            },
            Functions.identity(),
            io.reactivex.internal.functions.ObjectHelper.equalsPredicate()
        )

    private fun getStreamersListPhotoFlow(): Flowable<List<Long?>> =
        with(RxListExtensions) {
            // The avatar source is always the TOP list, whatever streamListType the caller passed.
            streamUseCases.getStreamsListFlow(StreamListType.TOP)
                .mapList(::getStreamersListPhotoFlowItem)
                .filterList { it != 0L }
        }

    /**
     * Uses only the first hoster, and yields null when there is none or the shared user lookup
     * returns nothing.
     */
    private fun getStreamersListPhotoFlowItem(streamListElement: StreamListElement): Long? =
        streamListElement.hosters.firstOrNull()?.let { hosterId ->
            userUseCases.getSharedUser(hosterId)?.photoId
        }

    private fun getSubscriptionsListPhotoFlow(): Flowable<List<Long>> =
        with(RxListExtensions) {
            subscriptionsRepository.getFollowsFlow()
                .map(::getSubscriptionsListPhotoIds)
                .filterList { it != 0L }
        }

    /**
     * Takes one photo id per followed user, in the order the answer lists them.
     */
    private fun getSubscriptionsListPhotoIds(answer: SubsRequestAnswer): List<Long> =
        answer.subsData.map { it.extendedUser.user.photoId }

    private fun navigateDeeplink(
        fragmentActivity: FragmentActivity,
        bannerId: String,
        streamListType: StreamListType,
        deeplink: String
    ) {
        // Stat first, then collapse the banner for this list type, then open the deeplink.
        streamListPromoBannerStatUseCase.trackBannerTapped(bannerId, streamListType)
        streamListPromoBannerUseCase.setStreamListPromoBannerCollapsed(true, streamListType)
        deeplinkNavigator.handleDeepLink(fragmentActivity, deeplink)
    }

    private fun onCloseBanner(
        bannerId: String,
        streamListType: StreamListType
    ) {
        streamListPromoBannerStatUseCase.trackBannerClosed(bannerId, streamListType)
        // The closed flag is set without a list type, unlike the collapsed flag.
        streamListPromoBannerUseCase.setStreamListPromoBannerClosed(true)
    }
}
