/*
 * Contract tracking which stream ids were complained about or blocked.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamComplaintUseCases {
    /**
     * Held as a Set, so repeated calls for the same id leave a single entry.
     */
    val complainedStreamIdFlow: Flowable<Set<Long>>

    fun complainedOrBlockStream(streamId: Long)
}
