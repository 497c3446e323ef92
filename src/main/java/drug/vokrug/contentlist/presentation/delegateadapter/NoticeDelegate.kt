/*
 * Supplies the list adapter with notice rows. It claims items that are NoticeViewModel, inflates
 * the notice layout into a NoticeViewHolder, and on bind gives that holder only the notice id.
 * Each new holder receives every constructor collaborator plus the current activity, and does the
 * loading and navigation work itself.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.uikit.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

class NoticeDelegate(
        private val accountUseCases: IAccountUseCases,
        private val userUseCases: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val richTextInteractor: IRichTextInteractor,
        private val userNavigator: IUserNavigator,
        private val messagingNavigator: IMessagingNavigator,
        private val moderationNavigator: IModerationNavigator,
        private val commonNavigator: ICommonNavigator,
        private val broadcastNavigator: IBroadcastNavigator,
        private val contentListUseCases: IContentListUseCases?) : DelegateBase<NoticeViewModel>() {

    override fun getLayoutId() = R.layout.view_notice
    /**
     * Read only when a holder is created, so it must be set before the list builds rows. Holders
     * already built keep the value that was here then, including null.
     */
    var activity: FragmentActivity? = null

    override fun isForViewType(item: Any): Boolean = item is NoticeViewModel

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder
            = NoticeViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false),
            activity,
            accountUseCases, userUseCases, friendsUseCases, broadcastUseCases,
            richTextInteractor, userNavigator, messagingNavigator, moderationNavigator,
            commonNavigator, broadcastNavigator, contentListUseCases
    )

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NoticeViewModel) {
        (holder as NoticeViewHolder).onBind(item.notice.id)
    }

}
