/*
 * Turns the stream's donator list into a paced sequence of view states for its top three fans.
 * Construction starts a donator load. fanItemStateFlow switchMaps each new list into the first
 * three entries zipped with an interval ticker, so one fan appears per short animation period.
 * Each fan is then resolved to a live user observer and given a background height by place. A
 * newer list cancels the pending items of the older one, and clicks navigate to the streamer or
 * viewer fans list depending on forStreamer.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import drug.vokrug.px
import drug.vokrug.toUnitFlow
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetDirections
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetDirections
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class BestFansViewModelImpl(
    private val streamFansUseCases: IStreamFansUseCases,
    private val usersUseCases: IUserUseCases,
    private val streamId: Long,
    private val forStreamer: Boolean,
    private val navigator: ICommandNavigator,
    private val resourcesProvider: IResourcesProvider
) : ViewModel(), IBestFansViewModel {

    companion object {
        private const val MIN_BG_HEIGHT = 64
    }

    init {
        streamFansUseCases.loadDonatorsForStream(streamId, true)
    }

    /**
     * The short animation duration from resources, read as milliseconds, doubles as the spacing
     * between fans appearing.
     */
    private val appearancePeriod = resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong()

    /**
     * Each access creates a new ticker whose first tick is at 0 ms, so first place appears at
     * once.
     */
    private val itemAppearanceIntervalFlow: Flowable<Unit>
        get() = Flowable.interval(0L, appearancePeriod, TimeUnit.MILLISECONDS).toUnitFlow()

    private fun getTopRatingsFlow(list: List<FansRating.StreamFansRating>): Flowable<FansRating.StreamFansRating> {
        // Shorter lists yield fewer items, and an empty list yields none, leaving every slot
        // hidden.
        return Flowable.fromIterable(list.take(3))
    }

    private fun mapToViewState(rating: FansRating.StreamFansRating, place: Int): Flowable<FanItemViewState.FanItem> {
        // Every user update re-emits the same place, which the fragment treats as an avatar
        // refresh once the slot is visible.
        return usersUseCases.getSharedUserObserver(rating.userId)
            .map {
                // Place 0 passes 64 * 2 = 128 to px, and places 1 and 2 pass 64 * 3 = 192.
                val backgroundHeight = if (place == 0) {
                    resourcesProvider.getContext().px(MIN_BG_HEIGHT * 2)
                } else {
                    resourcesProvider.getContext().px(MIN_BG_HEIGHT * 3)
                }
                FanItemViewState.FanItem(place, it, backgroundHeight)
            }
    }

    private fun mapToViewStates(list: List<FansRating.StreamFansRating>): Flowable<FanItemViewState.FanItem> {
        // Top fans are emitted one at a time, spaced by the appearance period
        return Flowable.zip(
            getTopRatingsFlow(list),
            itemAppearanceIntervalFlow,
            BiFunction<FansRating.StreamFansRating, Unit, Pair<FansRating.StreamFansRating, Unit>>(::Pair)
        )
            .map { (rating, _) -> list.indexOf(rating) to rating }
            .flatMap { (place, fan) -> mapToViewState(fan, place) }
    }

    private fun navigate(directions: NavDirections) {
        navigator.navigate(NavigationCommand.To(directions))
    }

    override val fanItemStateFlow: Flowable<FanItemViewState>
        get() = streamFansUseCases.getDonatorsListForStream(streamId)
            .switchMap { list ->
                mapToViewStates(list)
            }

    override fun onFansListClicked() {
        navigate(
            if (forStreamer) {
                StreamerFansListBottomSheetDirections.showFansForStreamer(streamId)
            } else {
                StreamViewerFansListBottomSheetDirections.showFansList(streamId, false)
            }
        )
    }

    /**
     * Position is ignored, so tapping any item opens the full list.
     */
    override fun onItemClicked(position: Int) {
        onFansListClicked()
    }
}
