package drug.vokrug.user

import io.reactivex.Flowable

/**
 * getOnlineChanges emits the ids whose online state changed.
 */
interface IOnlineStatusUseCases {
    fun getOnline(userId: Long): Boolean
    fun getOnlineChanges(): Flowable<Set<Long>>
    fun onlineChange(userId: Long, online: Boolean)
    fun setLastTimeOnlineForUser(userId: Long, serverLastTimeOnline: Long)
    fun updateOnline(userId: Long, isOnline: Boolean)
}
