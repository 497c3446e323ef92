/*
 * Lets the user write a text message or pick a sticker for a broadcast wall, optionally as a reply
 * to an existing notice. The arguments that create writes are read in onCreate. onCreateView then
 * builds the rules hint, the message panel and the reply header, and onStart fills that header
 * with the replied notice. The send-button path and the sticker path both pass through
 * processSendMessage. It either opens a rewarded-purchase sheet and waits for a completed
 * purchase, or sends straight away for coins. sendMessage then reports statistics, hands the
 * result to the host activity and clears the input.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.lannetia.stat.domain.IStatUseCases
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.WallLocalizationCase
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.content.ContentNotice
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.setVisibility
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.AvatarView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerWallRules
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerWallSticker
import drug.vokrug.widget.BaseFragment
import javax.inject.Inject

/**
 * The host must be a SelectMessageActivity, because sendMessage casts requireActivity() to it, and
 * handleLayoutChange also casts the activity to AppCompatActivity.
 */
class CustomWallMessageFragment: BaseFragment() {

    /**
     * The injected fields are set in onAttach, so they must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject
    lateinit var userUseCases: IUserUseCases
    @Inject
    lateinit var messageBuilder: IRichTextInteractor
    @Inject
    lateinit var statUseCases: IStatUseCases
    @Inject
    lateinit var billingNavigator: IBillingNavigator

    /**
     * messagePanel is set in onCreateView and reset to null in onDestroyView, so code that runs
     * later reaches it only through safe calls.
     */
    private var layoutRoot: View? = null
    private var messagePanel: MessagePanel? = null

    /**
     * These four views are looked up only when isReply is true; otherwise they stay null and
     * repliedNoticeViewSetup does nothing visible.
     */
    private var userInfo: UserInfoView? = null
    private var avatar: AvatarView? = null
    private var noticeTextView: WrapWidthTextView? = null
    private var noticeSticker: ImageView? = null

    /**
     * A null broadcast is allowed: the rules text uses a default theme, the rewarded path is
     * skipped, and both statistics and rules taps are ignored.
     */
    private var broadcast: Broadcast? = null
    private var isReply: Boolean = false
    private var repliedNoticeId: Long = 0L

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the dependencies exist before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without a bundle; create always sets
        // one.
        val args = requireArguments()
        // The broadcast is stored as a Serializable, so a null passed to create reads back here as
        // null.
        broadcast = args.getSerializable(BUNDLE_BROADCAST) as Broadcast?
        isReply = args.getBoolean(BUNDLE_IS_REPLY, false)
        repliedNoticeId = args.getLong(BUNDLE_REPLIED_NOTICE_ID, 0L)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_new_wall_message, container, false)
        // The listener fires on every global layout pass, so the action bar is rechecked each time
        // the keyboard opens or closes.
        rootView.viewTreeObserver?.addOnGlobalLayoutListener { handleLayoutChange(rootView) }

        rootView.findViewById<AppCompatTextView>(R.id.text_rules)?.let { tv ->
            val is18Enabled = broadcastUseCases.getBroadcasts()?.any { it == "18+" } ?: false
            val themeCode: String? = broadcast?.themeCode
            val firstForCurrentHelper: String? = //определяем по какой теме подбирать надо помощь
                if (!themeCode.isNullOrEmpty()) {
                    broadcast?.themeCode
                } else if (is18Enabled) {
                    "default18"
                } else {
                    "default"
                }
            val ruleText = L10n.localizeWall(firstForCurrentHelper, WallLocalizationCase.RULE_ATTENTION)
            tv.text = MessageBuilder.build(ruleText, IRichTextInteractor.BuildType.TAGS)
            tv.setOnClickListener { v -> onRulesClicked(v) }
        }

        messagePanel = (rootView.findViewById<MessagePanel>(R.id.message_panel))?.also { panel ->
            val availableSymbols = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE)
                ?: hashSetOf()
            // Message length is bounded to MESSAGE_MIN_LENGTH..MESSAGE_MAX_LENGTH, which is
            // 1..140. The remaining positional arguments are passed as they stand.
            panel.setParams(InputParams.MULTILINE_TEXT, availableSymbols,
                MESSAGE_MIN_LENGTH, MESSAGE_MAX_LENGTH, 4,
                null, null, true, false, true,
                null, null, null, null, null, null, null, null)
            panel.setHint(L10n.localizeWall(broadcast?.themeCode, WallLocalizationCase.HINT))
            panel.addKeyboardAction(KeyboardActionHandlerEmoticon(panel), R.drawable.ic_kb_emoticon, null)
            panel.addKeyboardAction(KeyboardActionHandlerWallSticker(panel, this::onStickerSelected),
                R.drawable.ic_kb_sticker, null)
            // When the broadcast or its theme is missing, the rules action gets an empty theme
            // string.
            val rule = KeyboardActionHandlerWallRules(panel, broadcast?.themeCode ?: "")
            panel.addKeyboardAction(rule, null, null)
            // Only SEND_BUTTON_CLICK events pass the filter, and the handler runs on the UI
            // thread. The subscription lives in onCreateSubscription.
            onCreateSubscription.add(
                panel.eventFlow
                    .filter(this::isSendButtonClick)
                    .subscribeOnIO()
                    .observeOn(UIScheduler.uiThread())
                    .subscribeDefault(this::onSendMessageRequested)
            )
            panel.showKeyboard()
        }

        // The reply header is shown only for replies; its content is filled later, in onStart.
        rootView.findViewById<ViewGroup>(R.id.replied_notice_layout).also { viewGroup ->
            viewGroup.setVisibility(isReply)
            if (isReply) {
                avatar = rootView.findViewById(R.id.avatar)
                userInfo = rootView.findViewById(R.id.reply_user_info)
                noticeTextView = rootView.findViewById(R.id.message)
                noticeSticker = rootView.findViewById(R.id.sticker)
            }
        }
        layoutRoot = rootView
        return layoutRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        messagePanel = null
        Utils.checkFragmentViewIsGarbageCollected(this)
    }

    override fun onStart() {
        super.onStart()
        if (isReply) {
            // This runs after the views exist. If getNotice returns null, the header stays empty.
            broadcastUseCases.getNotice(repliedNoticeId)?.let(this::repliedNoticeViewSetup)
        }
    }

    /**
     * The keyboard is shown when the page becomes visible, and both the keyboard and its overlay
     * are dismissed when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            messagePanel?.showKeyboard()
        } else {
            messagePanel?.dismissSystemKeyboardAndOverlay()
        }
    }

    private fun isSendButtonClick(message: Pair<MessagePanel.MessagePanelEvent, String>): Boolean
        = message.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK

    /**
     * Typed text becomes a text template with id -1L and is charged as PaidServiceTypes.NOTICE.
     */
    private fun onSendMessageRequested(message: Pair<MessagePanel.MessagePanelEvent, String>) {
        messagePanel?.dismissSystemKeyboardAndOverlay()
        val text = message.second
        processSendMessage(BroadcastTemplate.Text(-1L, text), PaidServiceTypes.NOTICE)
    }

    /**
     * This method is public because it is passed as a method reference to the sticker keyboard
     * handler. Stickers are charged as NOTICE_TEMPLATE.
     */
    fun onStickerSelected(selectedSticker: BroadcastTemplate.Sticker) {
        messagePanel?.dismissCurrentOverlay()
        processSendMessage(selectedSticker, PaidServiceTypes.NOTICE_TEMPLATE)
    }

    private fun processSendMessage(broadcastTemplate: BroadcastTemplate, paidServiceType: PaidServiceTypes) {
        // The result is null when there is no broadcast, so only a strict true selects the
        // rewarded path.
        val isRewardedActionAvailable = broadcast?.let {
            broadcastUseCases.rewardedActionAvailable(it.regionCode, it.themeCode, it.price)
        }

        if (isRewardedActionAvailable == true) {
            // The sheet emits (purchaseType, purchased) pairs. Unpurchased results are dropped, so
            // nothing is sent if the purchase does not complete.
            billingNavigator.showRewardedActionPurchasingBS(
                parentFragmentManager,
                broadcast?.price,
                paidServiceType,
                requireActivity(),
                STAT_SOURCE,
                STAT_SOURCE
            )
                .filter { (_, purchased) -> purchased }
                .map { (purchaseType, _) -> purchaseType }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { purchaseType -> sendMessage(broadcastTemplate, purchaseType) }
                .storeToComposite(onCreateSubscription)
        } else {
            // Without a rewarded option, the message is sent directly and marked as paid for with
            // coins.
            sendMessage(broadcastTemplate, PurchaseType.FOR_COINS)
        }

    }

    private fun onRulesClicked(v: View) {
        broadcast?.let { broadcast ->
            val type = broadcastUseCases.getBroadcastType(broadcast).stat
            UnifyStatistics.clientTapBroadcastRules(type, broadcast.regionCode, broadcast.themeCode, "keyboard.rule_preview")
            // This opens the same rules overlay as the keyboard action, using the broadcast's own
            // theme code.
            messagePanel?.let { panel ->
                panel.performKeyboardAction(KeyboardActionHandlerWallRules(panel, broadcast.themeCode))
            }
        }
    }

    // Hides the action bar while the soft keyboard takes up most of the screen
    private fun handleLayoutChange(root: View) {
        val actionBar = (activity as AppCompatActivity).supportActionBar ?: return
        // The gap between the window root height and this view's height gives the keyboard size.
        // At density 3, for example, 200dp is 600px, so the bar can hide once the gap exceeds
        // 600px and the view is shorter than 300px (100dp).
        val keypadHeight = root.rootView.height - root.height
        if (keypadHeight > Utils.dp(200, root.context)) {
            if (root.height < Utils.dp(100, root.context) && actionBar.isShowing) actionBar.hide()
        } else if (!actionBar.isShowing) {
            actionBar.show()
        }
    }

    private fun sendMessage(result: BroadcastTemplate, purchasingType: PurchaseType) {
        // Statistics are reported before the result goes to the activity; with no broadcast they
        // are skipped.
        broadcast?.let { broadcast -> handleBroadcastStats(broadcast) }
        (requireActivity() as SelectMessageActivity)
            .sendResult(result, purchasingType)
        // The input is cleared only after the result has been handed over.
        messagePanel?.dropInput()
    }

    private fun handleBroadcastStats(broadcast: Broadcast) {

        // Both reports use the fixed content label "text".
        statUseCases.reportRecurringEvent("user_sent_broadcast_message", "text")
        val type = broadcastUseCases.getBroadcastType(broadcast).stat
        UnifyStatistics.clientTapSendBroadcastNotice(
            type,
            isReply,
            broadcast.regionCode,
            broadcast.themeCode,
            "text"
        )
    }

    private fun repliedNoticeViewSetup(notice: ContentNotice) {
        // The author is resolved through the notice's userId to fill the avatar and the user info
        // view.
        val user = userUseCases.getSharedUser(notice.userId)
        avatar?.setAvatar(user)
        userInfo?.setUser(user, messageBuilder, userUseCases)
        // Each cast matches its noticeType branch. Both text kinds go into noticeTextView with
        // smiles rendered, a sticker loads a server image, and UNKNOWN leaves the views unchanged.
        when(notice.noticeType) {
            NoticeType.TEXT -> {
                noticeTextView?.text = messageBuilder.build((notice as NoticeText).text, IRichTextInteractor.BuildType.SMILES)
            }
            NoticeType.TEMPLATE_STICKER -> {
                noticeSticker?.showServerImage(ImageType.STICKER.getChoiceRef((notice as NoticeTemplateSticker).stickerId), ShapeProvider.ORIGINAL)
            }
            NoticeType.TEMPLATE_TEXT -> {
                noticeTextView?.text = messageBuilder.build((notice as NoticeTemplateText).text, IRichTextInteractor.BuildType.SMILES)
            }
            NoticeType.UNKNOWN -> {  }
        }
    }

    companion object {
        private const val BUNDLE_BROADCAST = "BUNDLE_BROADCAST"
        private const val BUNDLE_IS_REPLY = "BUNDLE_IS_REPLY"
        private const val BUNDLE_REPLIED_NOTICE_ID = "BUNDLE_REPLIED_NOTICE_ID"

        private const val MESSAGE_MIN_LENGTH = 1
        private const val MESSAGE_MAX_LENGTH = 140

        private const val STAT_SOURCE = "Broadcast"

        /**
         * isReply defaults to false and repliedNoticeId to 0L; a reply needs the id of the notice
         * being answered.
         */
        fun create(broadcast: Broadcast?, isReply: Boolean = false, repliedNoticeId: Long = 0L): CustomWallMessageFragment =
            CustomWallMessageFragment().apply {
                arguments = bundleOf(
                    BUNDLE_BROADCAST to broadcast,
                    BUNDLE_IS_REPLY to isReply,
                    BUNDLE_REPLIED_NOTICE_ID to repliedNoticeId
                )
            }
    }
}
