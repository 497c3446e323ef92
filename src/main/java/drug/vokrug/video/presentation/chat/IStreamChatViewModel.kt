/*
 * Defines the stream chat view model contract. Chat lists and scroll targets reach the view
 * through RxJava flowables, and view state reaches it through Compose. List, scroll and click
 * events travel back from the view. Further flowables emit requests to show users, a share menu or
 * one user's info.
 */
package drug.vokrug.video.presentation.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.ShowUsersInfo
import drug.vokrug.video.presentation.chat.compose.StreamChatViewState

import io.reactivex.Flowable

interface IStreamChatViewModel {

    /**
     * Flow для обновления адаптера
     */
    val chatListFlow: Flowable<List<ChatItem>>

    /**
     * Flow для обновления позиции скролла чата
     */
    val scrollFlow: Flowable<Pair<Int, Boolean>>

    /**
     * Must be called from composable code, as the annotation requires.
     */
    @Composable
    fun getStreamChatViewState(): State<StreamChatViewState>

    fun hasSubscriptionNotification(vipLevel: UserVipLevel): Boolean

    fun hasMessageTint(vipLevel: UserVipLevel): Boolean

    fun isForStreamer(): Boolean

    fun updateViewStateProcessor(chatItems: List<ChatItem>)

    fun clickOnItem(item: ChatItem)

    fun onScroll(scrolling: Boolean, firstVisibleItemPosition: Int)

    fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int)

    fun onItemRangeInserted(positionStart: Int, itemCount: Int)

    fun showUsers(): Flowable<ShowUsersInfo>

    fun showShareMenu(): Flowable<Long>

    fun showUserInfo(): Flowable<ShowUserInfo>
}
