package drug.vokrug.video.domain

import drug.vokrug.user.User
import yl.h
import yl.m_2

interface IVideoStreamModeratorsUseCases  {

    /**
     * Not keyed by stream, unlike every other flow here.
     */
    val userModerationEnabledFlow: h<Boolean>

    fun getIsModeratorFlow(streamId: Long, userId: Long): h<Boolean>

    fun getModeratorsListFlow(streamId: Long): h<List<User>>

    fun getModeratorsLimitReachedFlow(streamId: Long): h<Boolean>

    fun getModeratorsMaxCountFlow(streamId: Long): h<Int>

    fun getModeratorIsActiveFlow(streamId: Long, userId: Long): h<Boolean>

    fun manageStreamingKickViewer(userId: Long, streamId: Long): m_2

    fun manageStreamingCommentsAllowedStatus(userId: Long, status: Boolean, streamId: Long): m_2

    /**
     * Here streamId comes first, unlike the two calls above.
     */
    fun manageStreamingSetModeratorStatus(streamId: Long, moderId: Long, status: Boolean): m_2
}
