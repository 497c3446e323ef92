/*
 * Feeds the best-fans rating screen its top three donators and opens the full fans list when
 * tapped. Construction requests the stream's donators once. The composable getter then combines
 * that donators flow with the VIP score flow and maps the first three entries to row states on the
 * IO scheduler. It hands the rows to Compose on the UI scheduler. Each row carries either a direct
 * avatar URL built from the configured image base URL or an avatar image source when the user has
 * no photo.
 */
package drug.vokrug.video.presentation.rating.bestfans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.image.data.ImageDataSourceConfig
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetDirections
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetDirections
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.Flowable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class BestFansViewModelImpl(
    private val streamFansUseCases: IStreamFansUseCases,
    private val usersUseCases: IUserUseCases,
    private val streamId: Long,
    private val forStreamer: Boolean,
    private val navigator: ICommandNavigator,
    private val balanceUseCases: IBalanceUseCases,
    private val configUseCases: IConfigUseCases
) : ViewModel(), IBestFansViewModel {

    /**
     * Runs once per view model instance, before anything subscribes; the getter only observes the
     * donators flow this load feeds.
     */
    init {
        streamFansUseCases.loadDonatorsForStream(streamId = streamId, update = true)
    }

    override val getFanItemViewStateList: State<ImmutableList<FanItemViewState>>
        @Composable
        get() {
            // The subscribeOnIO call below comes from the IOScheduler receiver of this block.
            val fanItemViewStates = with(IOScheduler) {
                // vip score changes only re-emit the current donators list
                Flowable.combineLatest(
                    streamFansUseCases.getDonatorsListForStream(streamId),
                    balanceUseCases.getVipScoreFlow()
                ) { donatorsList, _ -> donatorsList }
                    .map { donatorsList -> donatorsList.take(3).map { mapToViewState(it) }.toImmutableList() }
                    .subscribeOnIO()
            }
            // The Compose state holds an empty list until the first emission arrives on the UI
            // scheduler.
            return fanItemViewStates
                .observeOn(UIScheduler)
                .subscribeAsState(persistentListOf())
        }

    private fun mapToViewState(fan: FansRating.StreamFansRating): FanItemViewState {
        // The row uses the shared user's id, not fan.userId directly, for both the view state and
        // the VIP level lookup.
        val user = usersUseCases.getSharedUser(fan.userId)
        val userId = user.userId
        val url = getAvatarUrl(user.photoId)
        // Only one image path is filled: photo id 0 gives an empty URL plus an Avatar source; any
        // other photo id gives a URL and a null source.
        val source = if (url.isEmpty()) {
            ImageSource.Avatar(
                reference = ImageType.AVATAR.getListRef(user.photoId),
                userNick = user.nick
            )
        } else null

        return FanItemViewState(
            source = source,
            userId = userId,
            avatarUrl = url,
            vipLevel = usersUseCases.getVisibleVipLevel(userId)
        )
    }

    override fun onFansListClicked() {
        // Streamers get the streamer fans sheet; viewers get the viewer sheet with forStreamer
        // passed as false.
        val directions = when {
            forStreamer -> StreamerFansListBottomSheetDirections.showFansForStreamer(streamId)
            else -> StreamViewerFansListBottomSheetDirections.showFansList(streamId, forStreamer = false)
        }
        navigate(directions)
    }

    /**
     * Read from config on first use and then kept, so later config changes are not seen by this
     * instance.
     */
    private val imageBaseUrl: String by lazy {
        configUseCases.getSafeJson(Config.IMAGE_DATA_SOURCE, ImageDataSourceConfig::class.java).imagesBaseUrl
    }

    private fun getAvatarUrl(photoId: Long): String {
        if (photoId == 0L) return ""
        val (imageId, imageType) = ImageType.AVATAR.getMiddleSizeRef(photoId)
        // No separator is inserted after the base URL, so the configured value must already end
        // where the query parameters begin.
        return "${imageBaseUrl}imageId=$imageId&imageType=$imageType"
    }

    private fun navigate(direction: NavDirections) {
        // Wraps the directions in a forward navigation command for the injected navigator.
        val command = NavigationCommand.To(direction)
        navigator.navigate(command)
    }
}
