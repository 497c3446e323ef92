/*
 * Renders one broadcast notice as a row of a delegate-adapter recycler list and handles the row's
 * taps. The constructor installs the click listeners once. Each public onBind(noticeId) call
 * subscribes to that item's view-model stream, and every emission fills the row: the avatar, the
 * user line, a text or sticker body and, when replies are enabled, the reply button and a quoted
 * replied notice. The contentNotice field holds the last bound notice, and the click handlers read
 * it only when a tap happens. All Rx subscriptions go into the holder's inherited subscriptions
 * container.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.IRichTextInteractor.BuildType
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.content.ContentNotice
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.ViewNoticeBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

/**
 * The activity may be null, and then navigation, replying and the popup menu do nothing. If
 * contentListUseCases is null, onBind never binds any data.
 */
class NoticeViewHolder(
    view: View,
    private val activity: FragmentActivity?,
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
    private val contentListUseCases: IContentListUseCases?
) : DelegateViewHolder(view) {
    private val binding = ViewNoticeBinding.bind(view)

    /**
     * Passed as the statistics source to every navigator call made from this row.
     */
    private val statSource: String = "cell"
    /**
     * Stays null until the first view-model emission, so taps before binding are ignored by the
     * null checks in the handlers.
     */
    private var contentNotice: ContentNotice? = null

    /**
     * Listeners are set once per holder rather than per bind; they stay correct across rebinding
     * because they read contentNotice at click time.
     */
    init {
        setupViews()
    }

    /**
     * Stops silently when placeCode maps to no broadcast or the activity is gone. The
     * create-notice subscription is stored so it lives with the holder's other subscriptions.
     */
    private fun onClickReplyNotice(noticeId: Long, placeCode: String) {
        val broadcast = broadcastUseCases.getBroadcast(placeCode) ?: return
        activity?.also {
            broadcastNavigator.showCreateNoticeUi(it, broadcast, noticeId, statSource)
                .subscribe({}, ::handleThrowable).storeToComposite(subscriptions)
        }
    }

    /**
     * The menu is rebuilt on every tap, so friendship, capability and photo state are read fresh
     * each time. Without a bound notice, a known notice or an activity, no menu appears.
     */
    private fun setupPopupMenu(activity: FragmentActivity?, contentNotice: ContentNotice?) {
        contentNotice ?: return
        val notice = broadcastUseCases.getNotice(contentNotice.id) ?: return
        val userId = notice.userId
        if (activity == null) return

        val popup = PopupMenu(activity, binding.iconMore)
        // Profile is the only item offered for the current user's own notices.
        popup.menu.add(L10n.localize("action_button_profile")) ?.setOnMenuItemClickListener {
            showProfile(activity, userId)
            return@setOnMenuItemClickListener true
        }
        // Messaging, friending and complaint items appear only for notices by other users.
        if (userUseCases.getCurrentUserId() != userId) {
            popup.menu.add(L10n.localize("action_button_send_message")) ?.setOnMenuItemClickListener {
                showDialog(activity, userId, OpenChatSource.Broadcast(OpenChatSource.Methods.ContextMenu))
                return@setOnMenuItemClickListener true
            }
            val isFriend = friendsUseCases.isFriend(userId)
            val cannotSendRequest = accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
            // Offered only to non-friends, and only when the account lacks the capability that
            // blocks friendship requests.
            if (!isFriend && !cannotSendRequest) {
                popup.menu.add(L10n.localize("profile_menu_add_friend")) ?.setOnMenuItemClickListener {
                    // The toast text is chosen before the request is added. If a request was
                    // already sent, the user sees "request sent"; otherwise "user added". The
                    // request is added in both cases.
                    val messageId = if (friendsUseCases.isFriendshipRequestSent(userId))
                        "contact_friendship_request_sent"
                    else
                        "toast_user_added"
                    commonNavigator.showToast(messageId)
                    friendsUseCases.addOutgoingFriendshipRequest(userId)
                    true
                }
            }
            // A photo complaint needs a positive photo id and a non-system author. After the
            // report completes, the callback hides this notice.
            val photoId = userUseCases.getSharedUser(userId).photoId
            if (photoId > 0 && !userUseCases.isSystemUser(userId)) {
                popup.menu.add(L10n.localize("wall_menu_photo_complaint")) ?.setOnMenuItemClickListener {
                    moderationNavigator.reportPhoto(
                        itemView.context, userId, photoId
                    ) { broadcastUseCases.hideNotice(contentNotice.id) }
                    return@setOnMenuItemClickListener true
                }
            }
            // The notice is looked up again. Only free TEXT notices can be reported; template text
            // and sticker notices get no text complaint.
            val noticeObj = broadcastUseCases.getNotice(contentNotice.id)
            if (noticeObj != null && noticeObj.noticeType == NoticeType.TEXT) {
                popup.menu.add(L10n.localize("wall_menu_text_complaint")) ?.setOnMenuItemClickListener {
                    broadcastUseCases.reportNotice(noticeObj.id)
                    true
                }
            }
        }
        popup.show()
    }

    private fun setupText(text: String) {
        binding.contentText.text = richTextInteractor.build(text, BuildType.SMILES)
    }

    /**
     * The color comes from the caller and reflects the friend and online state chosen in onBind.
     */
    private fun setupUserInfo(user: User, color: Int) {
        binding.userInfo.setUser(
            richTextInteractor.build(user.nick, BuildType.SMILES),
            user.age,
            user.sex,
            userUseCases.getVisibleVipLevel(user.userId),
            color
        )
    }

    private fun setupUserPic(user: User) {
        binding.userPic.setAvatar(user, showOnline = true)
        binding.userPic.visibility = View.VISIBLE
    }

    /**
     * These listeners pass the mutable field, not a captured notice, so they always act on the
     * most recently bound notice.
     */
    private fun setupViews() {
        binding.layoutRoot.setOnClickListener { showDialog(activity, contentNotice) }
        binding.userPic.setOnClickListener { showProfile(activity, contentNotice) }
        binding.iconMore.setOnClickListener { setupPopupMenu(activity, contentNotice) }
        binding.replyButtonLabel.text = L10n.localize("action_reply")
        // Bottom padding is set to 0 only when broadcast replies are enabled; the other padding
        // values are kept.
        if (broadcastUseCases.isBroadcastReplyEnabled()) {
            with(itemView) { setPadding(paddingLeft, paddingTop, paddingRight, 0) }
        }
    }

    /**
     * Resolves the author through the notice store; if the notice is unknown, the null userId
     * makes the overload below return.
     */
    private fun showDialog(activity: FragmentActivity?, contentNotice: ContentNotice?) {
        contentNotice ?: return
        val notice = broadcastUseCases.getNotice(contentNotice.id)
        showDialog(activity, notice?.userId)
    }

    /**
     * List-row taps use the ListItem method by default; the popup passes ContextMenu so the two
     * entry points are distinguished.
     */
    private fun showDialog(
        activity: FragmentActivity?, userId: Long?,
        eventSource: OpenChatSource = OpenChatSource.Broadcast(OpenChatSource.Methods.ListItem)
    ) {
        activity ?: return
        userId ?: return
        messagingNavigator.showDialog(activity, userId, eventSource, statSource)
    }

    /**
     * Same lookup as showDialog: a notice missing from the store yields no navigation.
     */
    private fun showProfile(activity: FragmentActivity?, contentNotice: ContentNotice?) {
        contentNotice ?: return
        val notice = broadcastUseCases.getNotice(contentNotice.id)
        showProfile(activity, notice?.userId)
    }

    private fun showProfile(activity: FragmentActivity?, userId: Long?) {
        activity ?: return
        userId ?: return
        userNavigator.showProfile(activity, userId, statSource)
    }

    /**
     * Data is loaded on the IO scheduler and the views are touched on the UI scheduler. The cast
     * makes an emission that is not a NoticeViewModel fail the stream, and handleThrowable
     * receives the error. Each call adds a new subscription to the container.
     */
    fun onBind(noticeId: Long) {
        val contentListUseCases = contentListUseCases ?: return
        subscriptions.add(
            contentListUseCases.getItemViewModelFlow(noticeId)
                .cast(NoticeViewModel::class.java)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe({ onBind(it.notice, it.placeCode) }, ::handleThrowable)
        )
    }

    /**
     * Runs for every emission, so the views may be reconfigured many times for the same noticeId.
     */
    private fun onBind(notice: ContentNotice, placeCode: String) {
        contentNotice = notice

        val user = userUseCases.getSharedUser(notice.userId)
        setupUserPic(user)
        // For friends, the color follows the online stream (brand when online, red when offline)
        // and updates on each emission. Non-friends get a fixed on-surface color and no
        // subscription.
        if (friendsUseCases.isFriend(user.userId)) {
            subscriptions.add(
                friendsUseCases.isFriendOnlineFlow(user.userId)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe({
                        val colorAttr = if (it) R.attr.themeTintsBrand else R.attr.themeTintsRed
                        setupUserInfo(user, itemView.context.getAttrColor(colorAttr))
                    }, ::handleThrowable)
            )
        } else setupUserInfo(user, itemView.context.getAttrColor(R.attr.themeOnSurfaceHigh))

        // Each branch sets both content views, because a recycled row may still show the other
        // kind. UNKNOWN changes neither view, so the previous row's content and visibility stay as
        // they were.
        when (notice.noticeType) {
            NoticeType.TEMPLATE_TEXT -> {
                binding.contentText.visibility = View.VISIBLE
                binding.contentSticker.visibility = View.GONE
                setupText((notice as NoticeTemplateText).text)
            }
            NoticeType.TEMPLATE_STICKER -> {
                binding.contentText.visibility = View.GONE
                binding.contentSticker.visibility = View.VISIBLE
                binding.contentSticker.showServerImage(
                    ImageType.STICKER.getChoiceRef((notice as NoticeTemplateSticker).stickerId),
                    ShapeProvider.ORIGINAL
                )
            }
            NoticeType.TEXT -> {
                binding.contentText.visibility = View.VISIBLE
                binding.contentSticker.visibility = View.GONE
                setupText((notice as NoticeText).text)
            }
            NoticeType.UNKNOWN -> {}
        }
        // When replies are disabled, the reply button and the replied-notice block are left
        // exactly as the layout or the previous bind left them.
        if (!broadcastUseCases.isBroadcastReplyEnabled()) return
        binding.replyButton.apply {
            visibility = View.VISIBLE
            // The debounced listener is replaced on each bind, so a tap replies to the notice and
            // place from the latest emission.
            setOnDebouncedClickListener {
                onClickReplyNotice(notice.id, placeCode)
            }
        }
        // A recycled row may still show a quote from its previous notice, so the layout is
        // explicitly hidden when there is nothing to quote.
        val repliedNotice = notice.repliedNotice
        if (repliedNotice == null) {
            binding.repliedNoticeLayout.setVisibility(false)
        } else {
            val repliedNoticeUser = userUseCases.getSharedUser(repliedNotice.userId)
            binding.repliedNoticeView.avatar.setAvatar(repliedNoticeUser)
            binding.repliedNoticeLayout.setVisibility(true)
            binding.repliedNoticeView.replyUserInfo.setUser(
                repliedNoticeUser,
                richTextInteractor,
                userUseCases
            )
            // Mirrors the main body switch for the quoted notice; UNKNOWN likewise leaves the
            // message and sticker views untouched.
            when (repliedNotice.noticeType) {
                NoticeType.TEMPLATE_TEXT -> {
                    binding.repliedNoticeView.message.visibility = View.VISIBLE
                    binding.repliedNoticeView.sticker.visibility = View.GONE
                    val text = richTextInteractor.build((repliedNotice as NoticeTemplateText).text, BuildType.SMILES)
                    binding.repliedNoticeView.message.text = text
                }
                NoticeType.TEMPLATE_STICKER -> {
                    binding.repliedNoticeView.message.visibility = View.GONE
                    binding.repliedNoticeView.sticker.visibility = View.VISIBLE
                    binding.repliedNoticeView.sticker.showServerImage(
                        ImageType.STICKER.getChoiceRef((repliedNotice as NoticeTemplateSticker).stickerId),
                        ShapeProvider.ORIGINAL
                    )
                }
                NoticeType.TEXT -> {
                    binding.repliedNoticeView.message.visibility = View.VISIBLE
                    binding.repliedNoticeView.sticker.visibility = View.GONE
                    val text = richTextInteractor.build((repliedNotice as NoticeText).text, BuildType.SMILES)
                    binding.repliedNoticeView.message.text = text
                }
                NoticeType.UNKNOWN -> {}
            }
        }
    }
}
