package drug.vokrug.video.domain

import yl.h

interface IVideoStreamComplaintUseCases {
    val complainedStreamIdFlow: h<Long>

    /**
     * Complaint and block share this single call, keyed by stream id.
     */
    fun complainedOrBlockStream(streamId: Long)
}
