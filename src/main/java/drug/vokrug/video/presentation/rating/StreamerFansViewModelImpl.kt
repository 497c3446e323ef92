/*
 * Turns one stream's donor list and its loading state into visibility flags for the streamer's
 * fans screen. While the view model lives, updates for all fan periods are switched on; init sets
 * the flag and onCleared resets it.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel
import drug.vokrug.RequestResult
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.Flowable

class StreamerFansViewModelImpl(private val fansUseCases: IStreamFansUseCases, override val streamId: Long) : ViewModel(),
        IStreamerFansViewModel {

    init {
        fansUseCases.setNeedUpdateFansForAllPeriods(true)
    }

    /**
     * combineLatest emits only after both sources have emitted, then on each change. A non-empty
     * list wins whatever the state; an empty list with SUCCESS or ERROR shows the stub; any other
     * state shows the loader, for example an empty list still loading gives (false, false, true).
     */
    override fun getFansViewStateFlow(): Flowable<FansViewState> {
        return Flowable.combineLatest(fansUseCases.getDonatorsListForStream(streamId), fansUseCases.getDonatorsLoadingState(streamId))
        { viewers, loadingState ->
            when {
                viewers.isNotEmpty() -> FansViewState(false, true, false)
                loadingState == RequestResult.SUCCESS -> FansViewState(true, false, false)
                loadingState == RequestResult.ERROR -> FansViewState(true, false, false)
                else -> FansViewState(false, false, true)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        fansUseCases.setNeedUpdateFansForAllPeriods(false)
    }
}
