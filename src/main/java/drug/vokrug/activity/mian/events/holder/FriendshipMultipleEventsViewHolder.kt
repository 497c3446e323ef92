/*
 * Shows an event that groups several friendship events. Above the list sit the event owner's
 * avatar, info, time and a context menu, and FriendshipCarouselAdapter draws the grouped events.
 * isCard chooses once, in init, between a horizontal carousel with margin decoration and a plain
 * vertical list. Each bind builds a new adapter over the events, sorted only in card mode, and
 * onDetached drops the reference to it. The popup menu is built on each tap through
 * PopupMenuHelper, and its actions depend on whether the owner is the current user.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.MultipleFriendshipEvents
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.HorizontalListMarginDecoration
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class FriendshipMultipleEventsViewHolder(
    view: View,
    presenter: IEventViewHolderPresenter,
    private val isCard: Boolean
) : EventViewHolder(view, presenter) {

    /**
     * Holds the adapter made by the latest bind, and is null after detach.
     */
    private var adapter: FriendshipCarouselAdapter? = null
    private val usersList = view.findViewById<RecyclerView>(R.id.list_users)
    private val avatar = view.findViewById<ImageView>(R.id.avatar)
    private val userInfo = view.findViewById<UserInfoView>(R.id.user_info)
    private val time = view.findViewById<TextView>(R.id.time)
    private val contextMenu = view.findViewById<ImageView>(R.id.context_menu)
    private val userUseCases = presenter.userUseCases

    /**
     * This runs in init because getHorizontalLayoutManager adds an item decoration on every call.
     * Calling it on every bind would stack the margins.
     */
    init {
        itemView.rootView.background = ColorDrawable(itemView.context.getAttrColor(R.attr.themeElevation01dp))
        initLayoutManager()
    }

    /**
     * The current user's own event gets only a delete action, while anyone else's gets a
     * notification toggle and a hide action.
     */
    private fun createMenu(menu: Menu, uid: Long, user: UserInfo, additionalAction: PopupMenuHelper.IAdditionalAction?) {
        val menuHelper = PopupMenuHelper(menu, uid, "event_adapter", activity, "Events", OpenChatSource.EventsListFriendship, presenter.giftsNavigator, presenter.sendVoteClick)
        if (presenter.userUseCases.isCurrentUser(uid)) {
            menuHelper.createEventActionDelete(event, "Events", additionalAction)
        } else {
            menuHelper.createEventActionToggleNotifications(user)
            menuHelper.createEventActionHide(event, "Events", additionalAction)
        }
    }

    private fun getFilteredList(): List<FriendshipEvent> {
        // Sorting by sex is on only when the config flag is set and the current user's sex is
        // true. For example, male A, female B, unknown C and female D become B, D, A, C. When it
        // is off, events are ordered by ascending time.
        val sortByMale = presenter.eventsConfigUseCases.isFemaleFirstForMaleInFriendshipCarousel && userUseCases.getSharedCurrentUser().sex
        // The key is false when the other user is female, and false
        // sorts first. A null otherUser yields true, so it sorts last. sortedBy is stable, so each
        // group keeps its list order.
        return if (sortByMale) getFriendshipEventsList().sortedBy { it.otherUser?.isMale != false }
        else getFriendshipEventsList().sortedBy { it.time }
    }

    /**
     * The cast throws ClassCastException if the bound event is of any other type.
     */
    private fun getFriendshipEventsList(): List<FriendshipEvent> {
        return (event as MultipleFriendshipEvents).eventsList
    }

    private fun getHorizontalLayoutManager(): LinearLayoutManager {
        // getDimension returns pixels, and toInt truncates any fraction.
        val marginItem = itemView.resources.getDimension(R.dimen.dip12).toInt()
        val marginEdge = itemView.resources.getDimension(R.dimen.dip8).toInt()
        usersList.addItemDecoration(HorizontalListMarginDecoration(marginItem, marginEdge))
        return LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    private fun initLayoutManager() {
        val lm = if (isCard) {
            getHorizontalLayoutManager()
        } else {
            LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        }
        usersList.layoutManager = lm
    }

    /**
     * A new PopupMenu is created on every tap, and the dismiss listener clears the local
     * reference. The cast is needed because getUser is called on the UserUseCases type.
     */
    private fun initPopupMenu() {
        contextMenu.setOnClickListener { view ->
            var popupMenu: PopupMenu? = PopupMenu(view.context, view)
            popupMenu?.menu?.apply {
                createMenu(this, event.userId.toLong(), (userUseCases as UserUseCases).getUser(event.userId.toLong()), null)
            }
            popupMenu?.setOnDismissListener { popupMenu = null }
            popupMenu?.show()
        }
    }

    /**
     * The adapter is rebuilt on every bind rather than updated, so the list always matches the
     * bound event.
     */
    override fun onBind() {
        setTimeStr(time)
        val userId = event.userId.toLong()
        val user = userUseCases.getSharedUser(userId)
        avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, false)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases)
        avatar.setOnDebouncedClickListener { showProfile(userId, "friend") }
        initPopupMenu()
        val list = if (isCard) getFilteredList() else getFriendshipEventsList()
        adapter = FriendshipCarouselAdapter(presenter, isCard).apply { data = list }
        usersList.adapter = adapter
    }

    /**
     * Only the field is cleared; the RecyclerView keeps the adapter it was given.
     */
    override fun onDetached() {
        super.onDetached()
        adapter = null
    }
}
