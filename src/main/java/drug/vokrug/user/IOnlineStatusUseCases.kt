package drug.vokrug.user

import io.reactivex.rxjava3.core.Flowable

/**
 * getOnlineChanges emits pairs typed like the onlineChange arguments.
 */
interface IOnlineStatusUseCases {
    fun getOnline(userId: Long): Boolean
    fun getOnlineChanges(): Flowable<Pair<Long, Boolean>>
    fun onlineChange(userId: Long, online: Boolean)
    fun setLastTimeOnlineForUser(userId: Long, serverLastTimeOnline: Long)
    fun updateOnline(userId: Long, isOnline: Boolean)
}
