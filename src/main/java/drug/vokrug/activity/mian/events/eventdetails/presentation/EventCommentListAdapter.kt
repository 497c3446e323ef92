/*
 * Shows the comments of one event as a list, followed by two footer rows: a "load more" button and
 * a header that draws the event's own post. Comment rows come from dataProvider, and the load-more
 * button asks it to query more. The event property controls both the post header and whether each
 * comment gets a delete menu, so setting it redraws every row. After each load, update(hasMore)
 * decides the footers: once there is nothing more to load, the load-more row is removed for good.
 * Deleting a comment sends a server command, and only a matching result removes the row from the
 * provider and the list.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import kotlin.reflect.safeCast
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter
import drug.vokrug.activity.mian.events.holder.PhotoPostEventViewHolder
import drug.vokrug.activity.mian.events.holder.TextPostEventViewHolder
import drug.vokrug.activity.profile.ProfileActivityNavigator
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.EventComment
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.system.command.DeleteEventCommentCommand
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.Utils
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished

import mvp.list.ListConfig

import java.util.Locale

class EventCommentListAdapter(
    private val context: Context,
    private val dataProvider: ListConfig<EventComment>,
    var presenter: IEventViewHolderPresenter
) : RecyclerViewAdapter<EventComment>(context) {

    /**
     * Every row is redrawn on assignment, because the header's post view and each comment's menu
     * visibility depend on this value.
     */
    var event: Event? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The value is 2 while the load-more row exists and 1 after update(false) removes it; it never
     * goes back to 2.
     */
    private var footerCount = 2

    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out Any>? = when (viewType) {
        EVENT -> HeaderViewHolder(viewFactory.inflate(R.layout.list_item_header_event, parent, false))
        LOAD_MORE -> LoadMoreViewHolder(viewFactory.inflate(R.layout.list_item_header_load_more, parent, false))
        else -> null
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out Any> {
        return EventCommentViewHolder(viewFactory.inflate(R.layout.list_item_event_comment, parent, false))
    }

    override fun getFooterCount(): Int = footerCount

    /**
     * With two footers, footer position 0 is LOAD_MORE and 1 is EVENT. With one footer, position 0
     * is EVENT. Any other position gives 0, which createFooterViewHolder maps to null.
     */
    override fun getFooterItemViewType(position: Int): Int = when (position) {
        0 -> if (footerCount == 1) EVENT else LOAD_MORE
        1 -> EVENT
        else -> 0
    }

    /**
     * This does nothing once footerCount is 1, so the load-more row can be removed only once. The
     * second-to-last adapter position is treated as the load-more row. For example, with 5
     * comments and no headers, itemCount is 7: position 5 is load-more and position 6 is the
     * event. update(false) removes position 5.
     */
    fun update(hasMore: Boolean) {
        if (footerCount != 2) {
            return
        }
        if (hasMore) {
            notifyItemChanged(itemCount - 1 - 1)
        } else {
            notifyItemRemoved(itemCount - 1 - 1)
            // The count is lowered right after the removal notice, in the same call, so the next
            // layout pass sees one footer less.
            footerCount = 1
        }
    }

    companion object {
        private const val EVENT = 1
        private const val LOAD_MORE = 2
    }

    inner class EventCommentViewHolder(itemView: View) : ViewHolder<EventComment>(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val userInfo: UserInfoView = itemView.findViewById(R.id.user_info)
        val text: TextView = itemView.findViewById(R.id.text)
        val time: TextView = itemView.findViewById(R.id.time)
        private val areaMenu: View = itemView.findViewById(R.id.area_menu)

        /**
         * Profile clicks need the navigator, and both the avatar and user info need the stored
         * user. If the navigator, the storage component or the user is missing, binding stops
         * before any view of this row is touched.
         */
        override fun bind(item: EventComment) {
            val iUserUseCases = Components.getIUserUseCases()
            val currentUser: CurrentUserInfo? = Components.getCurrentUser()
            val profileActivityNavigator = Components.getProfileActivityNavigator() ?: return
            val userStorageComponent = Components.getUserStorageComponent() ?: return
            val user: UserInfo = userStorageComponent.getUser(item.uid.toLong()) ?: return
            avatar.showUserAvatar(user.toSharedUser(), shape = ShapeProvider.CIRCLE, size = AvatarSize.Small)
            avatar.setOnClickListener { view -> onAvatarClick(profileActivityNavigator, item, view) }
            val nick: SpannableString = MessageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES) ?: SpannableString("...")
            // Without a current user, the nick falls back to the theme's tertiary label color
            // instead of a relation color.
            val nickColor = if (currentUser != null) {
                currentUser.getColorOfRelation(item.uid, context)
            } else {
                context.getAttrColor(R.attr.themeLabelsTertiary)
            }
            val vipLevel = if (iUserUseCases != null) {
                iUserUseCases.getVisibleVipLevel(user.userId, user.vipLevel)
            } else {
                user.vipLevel
            }
            val age = user.getAge(false)
            val isMale = user.isMale
            userInfo.setUser(nick, age.toLong(), isMale, vipLevel, nickColor)
            userInfo.setOnClickListener { view -> onUserInfoClick(profileActivityNavigator, item, view) }
            val timeString: String
            // Comments from today show only the time; older ones show the day and month.
            if (DateUtils.isToday(item.time)) {
                timeString = StringUtils.getTime(item.time, false)
            } else {
                timeString = StringUtils.getDayAndMonth(item.time, false, true)
            }
            time.text = timeString
            val msgText: CharSequence = MessageBuilder.build(item.text, IRichTextInteractor.BuildType.SMILES) ?: SpannableString("...")
            text.text = msgText
            // The menu is offered to the comment's author and to the event's owner. If either the
            // event or the current user is null, the menu's visibility is left as it was.
            if (event != null && currentUser != null) {
                if (item.uid == currentUser.id || event!!.userId == currentUser.id) {
                    areaMenu.visibility = View.VISIBLE
                    areaMenu.setOnClickListener { view -> showCommentMenu(item, view) }
                } else {
                    areaMenu.visibility = View.GONE
                    // A right padding of 12 dp makes up for the hidden menu area next to the time.
                    time.setPadding(0, 0, Utils.dp(12, context), 0)
                }
            }
        }

        private fun onAvatarClick(
            profileActivityNavigator: ProfileActivityNavigator,
            comment: EventComment,
            view: View
        ) {
            profileActivityNavigator.startProfile(context as Activity, comment.getUid().toLong(), "Events")
        }

        private fun onUserInfoClick(
            profileActivityNavigator: ProfileActivityNavigator,
            comment: EventComment,
            view: View
        ) {
            profileActivityNavigator.startProfile(context as Activity, comment.getUid().toLong(), "Events")
        }

        private fun showCommentMenu(comment: EventComment, view: View) {
            val menu = PopupMenu(view.context, view)
            menu.menu.add(L10n.localize("delete")).setOnMenuItemClickListener { item -> onDeleteMenuItemClick(comment, item) }
            menu.show()
        }

        private fun onDeleteMenuItemClick(comment: EventComment, item: MenuItem): Boolean {
            // The delete menu is set up only when event was non-null at bind time.
            val event = this@EventCommentListAdapter.event!!
            DeleteEventCommentCommand(event.getServerId(), comment.getId())
                .send(object : OptionalOnCommandParseFinished() {
                    override fun onParseFinished(cid: Long, objects: Array<Any?>) {
                        super.onParseFinished(cid, objects)
                        // The first parsed object is read as a Long result code. Only 3 lowers the
                        // event's comment counter and removes the row; every other value is
                        // ignored.
                        val result = (objects[0] as Long).toInt()
                        when (result) {
                            3 -> {
                                this@EventCommentListAdapter.event!!.decCommentsCounter()
                                // The removal is posted to the UI thread because adapter
                                // notifications must run there.
                                ThreadingUtils.runOnUIThread { removeCommentFromList(comment) }
                            }
                        }
                    }

                    override fun serverError(errorCode: Long) {
                        // Only server error 5 is handled, with a toast; other error codes are
                        // silently dropped.
                        when (errorCode.toInt()) {
                            5 ->
                                ThreadingUtils.runOnUIThread { showCommentNotFoundError() }
                        }
                    }
                })
            // Returning true marks the menu click as consumed.
            return true
        }

        private fun removeCommentFromList(comment: EventComment) {
            // The index is looked up before the provider drops the comment. If the comment is not
            // in the list, nothing is removed or notified.
            val position = data.indexOf(comment)
            if (position >= 0) {
                try {
                    this@EventCommentListAdapter.dataProvider.dataRemoved(listOf(comment))
                } catch (ex: Exception) {
                    // A failing provider update is only printed, and the row removal is still
                    // notified.
                    ex.printStackTrace()
                }

                // The data index is shifted by headerCount to get the adapter position.
                notifyItemRemoved(position + headerCount)
            }
        }

        private fun showCommentNotFoundError() {
            DialogBuilder.showToastShort("user_post_error_not_exist")
        }
    }

    inner class LoadMoreViewHolder(itemView: View) : ViewHolder<Any>(itemView) {
        private val btnLoadMore: TextView = itemView.findViewById(R.id.btn_more)

        override fun bind(item: Any) {
            // The button is hidden whenever the provider reports no more data, even while this row
            // is still shown.
            btnLoadMore.visibility = if (this@EventCommentListAdapter.dataProvider.hasMore()) View.VISIBLE else View.GONE
            // The label is upper-cased using the device's default locale.
            val str = L10n.localize("user_post_load_more_comments").uppercase(Locale.getDefault())
            btnLoadMore.text = str
            btnLoadMore.setOnClickListener { onLoadMoreClick() }
        }

        private fun onLoadMoreClick() {
            try {
                // Exceptions from the query are printed and not rethrown, so a failed load leaves
                // the list unchanged.
                this@EventCommentListAdapter.dataProvider.query()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder<Any>(itemView) {
        private val areaEvent: FrameLayout = itemView.findViewById(R.id.area_event)

        override fun bind(item: Any) {
            // Views from an earlier bind are cleared first, so each bind adds exactly one post
            // view.
            areaEvent.removeAllViews()
            initialize()
        }

        /**
         * The post view is built on every bind, so an event set later shows once the rows are
         * redrawn. With no event, or an event that is not a content post, the header stays empty.
         */
        private fun initialize() {
            val event = this@EventCommentListAdapter.event ?: return
            val contentPostEvent = ContentPostEvent::class.safeCast(event) ?: return
            // The view is inflated without a parent and added to areaEvent below.
            val view = viewFactory.inflate(R.layout.view_event_post, null)

            // показываем текст поста полностью
            view.findViewById<TextView>(R.id.text_content)?.maxLines = Int.MAX_VALUE

            // The post's own menu and comment button are hidden inside this header.
            view.findViewById<View>(R.id.area_menu).visibility = View.GONE
            view.findViewById<View>(R.id.comment).visibility = View.GONE

            areaEvent.addView(view)

            // The post is filled by the photo or text post holder matching its content type. Any
            // other type leaves the inflated view unbound.
            when (contentPostEvent.contentType) {
                ContentPostEvent.ContentType.IMAGE -> {
                    val holder = PhotoPostEventViewHolder(view, presenter)
                    holder.bind(contentPostEvent)
                }
                ContentPostEvent.ContentType.TEXT -> {
                    val holder = TextPostEventViewHolder(view, presenter)
                    holder.bind(contentPostEvent)
                }
                else -> {}
            }

            // The privacy icon's end margin is cleared only when its params are FrameLayout
            // params. Reassigning the params makes the layout apply the change.
            val privacyIcon = view.findViewById<View>(R.id.privacy_icon)
            val layoutParams = privacyIcon.layoutParams
            val lp = layoutParams as? FrameLayout.LayoutParams
            lp?.marginEnd = 0
            privacyIcon.layoutParams = layoutParams
        }
    }
}
