/*
 * Declares the source of a stream's moderator limit as a Flowable of ints.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import io.reactivex.Flowable

interface IModeratorsInfoBsViewModel {
    fun getMaxModeratorsCount(streamId: Long): Flowable<Int>
}
