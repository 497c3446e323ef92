/*
 * Builds VideoStreamCompetitionViewModelImpl from the three use cases. It ignores modelClass, so a
 * request for any other class still gets this instance. The mismatch shows up only where the
 * caller uses the result as the other type.
 */
package drug.vokrug.video.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases

@StabilityInferred(parameters = 0)
class VideoStreamCompetitionViewModelFactory(
    private val useCases: IVideoStreamCompetitionUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val ratingUseCases: IStreamRatingUseCases,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoStreamCompetitionViewModelImpl(useCases, dateTimeUseCases, ratingUseCases) as T
    }
}
