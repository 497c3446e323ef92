/*
 * Adapts the moderator use case for the info sheet by turning each Long count from its flow into
 * an Int.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import androidx.lifecycle.ViewModel
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import io.reactivex.Flowable

class ModeratorsInfoBsViewModelImpl(
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases
) : ViewModel(), IModeratorsInfoBsViewModel {

    override fun getMaxModeratorsCount(streamId: Long): Flowable<Int> {
        // toInt keeps only the low 32 bits of a Long outside the Int range.
        return moderatorsUseCases.getModeratorsMaxCountFlow(streamId).map { it.toInt() }
    }
}
