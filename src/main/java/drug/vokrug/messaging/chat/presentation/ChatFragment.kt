/*
 * Runs a chat screen: it feeds the presenter's message list into a reversed RecyclerView and wires
 * the message panel, sticker hints, message selection and deletion, a jump-to-start button, an
 * attention label and an ad banner. The presenter drives the view through the contract's set* and
 * show* calls, and most panel state is passed on to ChatFragmentMessagePanelDelegate. Flows are
 * subscribed in step with the lifecycle: scroll state in onCreateView, presenter items and sticker
 * hints in onStart, and the banner whenever the page is both active and resumed. onCreate must run
 * before onCreateView, because the adapter built there is attached to the list; onStart then
 * subscribes to the views found in onCreateView.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lannetia.ads.domain.IYandexMediationUseCases
import drug.vokrug.Clipboard
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IAttachBannerNavigator
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsFalse
import drug.vokrug.filterIsTrue
import drug.vokrug.login.ILoginService
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.domain.stats.DeleteMessageStatParams
import drug.vokrug.messaging.chat.presentation.adapter.ChatAdapter
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog
import drug.vokrug.permissions.PermissionUtils
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.stateAsFlowable
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.presentation.StickerHintsView
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.uikit.widget.keyboard.KeyboardHeightProvider
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChatFragment : DaggerBaseCleanFragment<IContract.IChatCleanView, ChatPresenter>(),
    IContract.IChatCleanView {
    /**
     * Looked up in onCreateView and always reached through safe calls, so panel-dependent code
     * does nothing when it is absent.
     */
    var messagePanel: MessagePanel? = null
    private lateinit var messagePanelBlockedView: ConstraintLayout
    private lateinit var recycler: EndlessRecyclerView
    private lateinit var stickerHint: StickerHintsView
    private lateinit var adapter: ChatAdapter
    /**
     * Read from the "splitMode" argument in onCreate; while true, onScreen is true whatever
     * pageActive holds.
     */
    private var splitMode = false

    /**
     * Holds the listener made by the latest subscription to messageKeyboardShownFlow, so that
     * onStop can unregister it.
     */
    private var keyboardListener: KeyboardHeightProvider.KeyboardListener? = null
    /**
     * One-shot listener added by jumpToStart: once the list settles to SCROLL_STATE_IDLE it clears
     * isSmoothScrolling and removes itself, ending the smooth-scroll state when the animation
     * stops.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isSmoothScrolling = false
                    recyclerView.removeOnScrollListener(this)
                }
            }
        }
    }

    private lateinit var gradientBg: AppCompatImageView

    private lateinit var messagePanelSelectionStateView: ConstraintLayout

    private lateinit var messagePanelCancelSelectionButton: MaterialButton
    private lateinit var messagePanelDeleteMessagesButton: MaterialButton
    private lateinit var bannerHolder: FrameLayout
    private lateinit var bannerContainer: FrameLayout
    /**
     * Receives pageActive || splitMode on each pageActive change; starts false so the banner stays
     * off until the page is shown.
     */
    private val pageActiveProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Holds the banner-attach subscription for the current visible period; it is cleared when the
     * fragment stops being visible and in onDestroy.
     */
    private val onFragmentVisibleSubscription = CompositeDisposable()

    private lateinit var jumpToStartContainer: ConstraintLayout
    private lateinit var jumpToStartButton: FloatingActionButton
    private lateinit var jumpToStartCounter: AppCompatTextView

    private lateinit var transferAttentionLabel: TextView
    /**
     * The last visibility asked for in transferAttentionVisibility; the scroll pipeline shows the
     * label only while this is true and the list is scrolled down.
     */
    private var attentionVisibleState: Boolean = false


    @Inject
    lateinit var stickerUseCases: IStickersUseCases

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var dateUseCases: IDateTimeUseCases

    @Inject
    lateinit var loginService: ILoginService

    @Inject
    lateinit var messagePanelDelegate: ChatFragmentMessagePanelDelegate

    @Inject
    lateinit var yandexMediationUseCases: IYandexMediationUseCases

    /**
     * True from jumpToStart until the list goes idle; while it is true and the list can still
     * scroll, scrolls are reported as SmoothScrolling.
     */
    private var isSmoothScrolling = false

    /**
     * The banner is considered only for a non-VIP user who has any one of these A/B groups active.
     */
    private val chatBannerAdGroups = arrayOf(
        AbTest.Active.CHATS_BANNER_ADS_2,
        AbTest.Active.CHATS_BANNER_ADS_3,
        AbTest.Active.CHATS_BANNER_ADS_4
    )


    @Inject
    lateinit var attachBannerNavigator: IAttachBannerNavigator

    /**
     * Each read builds a new stream that takes the first category list and delivers it on the UI
     * thread; callers use it only as a signal that categories are loaded.
     */
    private val categoryList
        get() = stickerUseCases.getCategoryList()
            .firstElement()
            .observeOn(UIScheduler.uiThread())

    /**
     * Each subscription registers a new ChatKeyboardShownListener that feeds the emitter and
     * overwrites keyboardListener; if the panel or its height provider is missing, nothing is ever
     * emitted. LATEST keeps only the newest keyboard state under backpressure.
     */
    private val messageKeyboardShownFlow: Flowable<Boolean>
        get() = Observable.create<Boolean> { emitter ->
            keyboardListener = ChatKeyboardShownListener(emitter)
            messagePanel?.keyboardHeightProvider?.addKeyboardListener(keyboardListener!!)
        }.toFlowable(BackpressureStrategy.LATEST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key leaves split mode off.
        splitMode = arguments?.getBoolean("splitMode") ?: false
        // The presenter must already be set here, or the !! throws; the adapter is created once
        // per fragment and outlives view recreation.
        adapter = ChatAdapter(
            presenter!!,
            layoutInflater,
            dateUseCases
        )

        // Visible means the page is active (or split) and the lifecycle is RESUMED.
        // distinctUntilChanged passes only transitions, so for an active page a resume emits true
        // and a pause emits false, which drops the banner subscription.
        Flowable.combineLatest(
            pageActiveProcessor,
            lifecycle.stateAsFlowable().map { it == Lifecycle.State.RESUMED }
        ) { active, resumed ->
            active && resumed
        }.distinctUntilChanged()
            .subscribeOnIO()
            .subscribeWithLogError(this::onVisibleStateChanged)
            .also { onCreateSubscription.add(it) }
        // the photos the chat was opened with (a photo shared into the app) are sent once
        if (savedInstanceState == null) arguments?.getParcelableArrayList<Uri>(BUNDLE_PHOTO_URI)?.forEach {
            presenter?.sendingPresenter?.sendMedia(IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO, uri = it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment host adds the returned view itself.
        val v = inflater.inflate(R.layout.chat_fragment_layout, container, false)

        recycler = v.findViewById(R.id.messages_list)
        messagePanel = v.findViewById(R.id.message_panel)
        messagePanelBlockedView = v.findViewById(R.id.message_panel_blocked_view)
        stickerHint = v.findViewById(R.id.sticker_hints)
        messagePanel?.also {
            // From here on the delegate owns the panel's presenter wiring and handles the
            // set*State calls below.
            messagePanelDelegate.setMessagePanelWithPresenter(presenter, it)
        }
        gradientBg = v.findViewById(R.id.gradient_bg)

        // doOnPreDraw waits until the views have their sizes before the hints are anchored to the
        // list.
        gradientBg.doOnPreDraw { stickerHint.setAnchor(recycler) }

        transferAttentionLabel = v.findViewById(R.id.transfer_attention_label)
        transferAttentionLabel.text = L10n.localize("chat_transfer_attention")

        bannerHolder = v.findViewById(R.id.banner_placeholder)
        bannerContainer = v.findViewById(R.id.banner_container)
        messagePanelSelectionStateView = v.findViewById(R.id.message_panel_selection_state)
        messagePanelDeleteMessagesButton = v.findViewById(R.id.btn_delete)
        messagePanelCancelSelectionButton = v.findViewById(R.id.btn_cancel)

        jumpToStartContainer = v.findViewById(R.id.jump_to_start_container)
        jumpToStartButton = v.findViewById(R.id.jump_to_start_button)
        jumpToStartCounter = v.findViewById(R.id.jump_to_start_unread_count_text)

        messagePanelCancelSelectionButton.text = L10n.localize("cancel")
        messagePanelDeleteMessagesButton.text = L10n.localize("delete")

        messagePanelCancelSelectionButton.setOnDebouncedClickListener {
            presenter?.cancelMessageSelection()
        }
        messagePanelDeleteMessagesButton.setOnDebouncedClickListener {
            presenter?.showDeleteMessageConfirmDialog()
        }
        recycler.adapter = adapter
        val llm = LinearLayoutManager(context)
        // With reverseLayout, position 0 is drawn at the bottom, so the observer below scrolls
        // back to it whenever items are inserted at 0, even if the user had scrolled away.
        llm.reverseLayout = true
        recycler.layoutManager = llm
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    llm.scrollToPosition(0)
                }
            }
        })

        recycler.waitForLastItem()
        // Waiting is switched off around the presenter request and switched back on afterwards, so
        // each reach of the end triggers a single request.
        recycler.setEndlessListListener {
            recycler.doNotWaitForLastItem()
            presenter?.request()
            recycler.waitForLastItem()
        }

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // positive direction: the list can still move towards its bottom
                val canScroll = recyclerView.canScrollVertically(130)
                // The branches are tried in order, so an ongoing jump is reported as
                // SmoothScrolling first; otherwise, for example, dy = 12 with room left gives
                // ScrollingDown, and any direction with no room left gives ScrolledDown.
                val state = when {
                    isSmoothScrolling && canScroll -> ChatPresenter.ScrollState.SmoothScrolling
                    dy > 0 -> ChatPresenter.ScrollState.ScrollingDown.takeIf { canScroll }
                        ?: ChatPresenter.ScrollState.ScrolledDown
                    else -> ChatPresenter.ScrollState.ScrollingUp.takeIf { canScroll }
                        ?: ChatPresenter.ScrollState.ScrolledDown
                }
                scrollStateProcessor.onNext(state)
            }
        })
        // Built only when the presenter allows the label: the presenter hears each distinct scroll
        // state, and the label is shown only when the list has just become ScrolledDown and
        // attentionVisibleState is true.
        if (presenter?.transferAttentionLabelAvailable() == true) {
            scrollStateProcessor
                .distinctUntilChanged()
                .doOnNext { presenter?.onScrolledDownStateChanged(it) }
                .map { it == ChatPresenter.ScrollState.ScrolledDown }
                .distinctUntilChanged()
                .subscribeWithLogError {
                    transferAttentionLabel.setVisibility(attentionVisibleState && it)
                }.also { onCreateSubscription.add(it) }
        }

        jumpToStartButton.setOnDebouncedClickListener {
            jumpToStart()
        }

        return v
    }

    /**
     * A publish processor replays nothing, so scroll states sent before the subscription in
     * onCreateView are lost.
     */
    private val scrollStateProcessor = PublishProcessor.create<ChatPresenter.ScrollState>()

    /**
     * Because the input is distinct, each true follows a false that cleared the previous attach,
     * so at most one attach runs per visible period.
     */
    fun onVisibleStateChanged(visible: Boolean) {
        if (!visible) {
            onFragmentVisibleSubscription.clear()
            return
        }

        onFragmentVisibleSubscription.add(tryAttachAdBanner())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can resize the views, so the hints are re-anchored after the next
        // layout.
        gradientBg.doOnPreDraw { stickerHint.setAnchor(recycler) }
    }


    override fun onDestroy() {
        super.onDestroy()
        onFragmentVisibleSubscription.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here lets the old RecyclerView be
        // released.
        recycler.adapter = null
        messagePanelDelegate.clear()
    }


    override fun clearMessagePanelFocus() = messagePanel?.input?.clearFocus()

    override fun isReadStorageGranted(): Boolean {
        // Before API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val activity = requireActivity()
        val readImagesPermission = PermissionUtils.readImagesPermission
        if (ContextCompat.checkSelfPermission(activity, readImagesPermission) != PackageManager.PERMISSION_DENIED) {
            return true
        }
        // When the system says a rationale should be shown, this returns false without asking
        // again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, readImagesPermission)) {
            return false
        }
        // The answer arrives later in onRequestPermissionsResult, which tells the presenter on
        // success; the caller gets false for now.
        ActivityCompat.requestPermissions(activity, arrayOf(readImagesPermission), REQUEST_READ_STORAGE)
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_READ_STORAGE) {
            // Only the first result is checked; an empty array, as on a cancelled request, leaves
            // the presenter untold.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter?.readStorageGranted()
            }
        } else {
            // Any other request code belongs to the message panel; the spread copies the varargs
            // into a plain Array<String>.
            messagePanel?.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }
    }

    override fun copyToClipBoard(text: SpannableString) {
        Clipboard.copyToClipBoard("", text, requireContext())
    }

    override fun onResume() {
        super.onResume()
        // A page that is neither active nor in split mode does not tell the presenter it is
        // active.
        if (!onScreen()) return
        presenter?.becameActive()
    }

    override fun onScreen(): Boolean {
        return splitMode || pageActive
    }

    override fun onStart() {
        super.onStart()
        // Together with onResume, a start followed by a resume on screen calls becameActive twice.
        if (onScreen()) {
            presenter?.becameActive()
        }

        // When hints are enabled they are re-anchored to the list; otherwise the view is hidden.
        presenter?.stickersHintEnabledFlow()?.let { stickersEnabledFlow ->
            stickersEnabledFlow.subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { enabled ->
                    if (enabled) {
                        stickerHint.setAnchor(recycler)
                    } else {
                        stickerHint.visibility = View.GONE
                    }
                }.also { onStartSubscription.add(it) }
        }

        presenter?.items?.let { itemsFlow ->
            itemsFlow.subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(adapter::submitList)
                .also { onStartSubscription.add(it) }
        }

        // The current user's sex value is passed to the hints query as its second argument.
        val stickersEligible = userUseCases.getSharedCurrentUser().sex
        // Only TEXT_CHANGED events pass, each carrying the panel's current text as the hints
        // query.
        val stickersHints = messagePanel
            ?.eventFlow
            ?.filter { (event, _) -> event == MessagePanel.MessagePanelEvent.TEXT_CHANGED }
            ?.map { (_, text) -> text as CharSequence }
            ?.let { stickerUseCases.getStickersHints(it, stickersEligible) }

        // combineLatest emits only once both flows have emitted, and hints pass only while the
        // enabled flag is true.
        presenter?.stickersHintEnabledFlow()?.also { stickersHintEnabledFlow ->
            Flowable.combineLatest(stickersHints, stickersHintEnabledFlow) { hints, enabled -> hints to enabled }
                .filter { (_, enabled) -> enabled }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { (stickers, _) ->
                    stickerHint.setStickers(stickers)
                }.also { onStartSubscription.add(it) }
        }

        stickerHint.getStickerHintsViewEvent()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (event, stickerId) ->
                when (event) {
                    StickerHintsView.Event.ON_SETTING_CLICK -> presenter?.showMessageSettings()
                    // A sticker click always carries an id; showKeyboard is handed to the
                    // presenter as its callback.
                    StickerHintsView.Event.ON_STICKER_CLICK ->
                        presenter?.clickOnSendSticker(stickerId!!, "stickerHints", this::showKeyboard)
                }
            }.also { onStartSubscription.add(it) }

        // The logged-out state must last 2 seconds before the toast, so a drop that recovers
        // within that time shows nothing.
        loginService.loggedInFlow
            .debounce(2, TimeUnit.SECONDS)
            .filterIsFalse()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault {
                showConnectionLostAlert()
            }.also { onStartSubscription.add(it) }
    }

    override fun onStop() {
        super.onStop()

        // Stops hint positioning while the fragment is not started.
        stickerHint.setAnchor(null)

        // The local copy lets the nullable field be smart-cast for the call below.
        val keyboardListener = keyboardListener
        if (keyboardListener != null) {
            messagePanel?.keyboardHeightProvider?.removeKeyboardListener(keyboardListener)
        }
    }

    override fun setAudioState(
        state: Privacy.State,
        dialogOpponent: Long?,
        config: AudioMessageConfig
    ) {
        messagePanelDelegate.setAudioState(state, dialogOpponent, config)
    }

    override fun setComplimentsState(enabled: Boolean) {
        messagePanelDelegate.setComplimentsState(enabled)
    }

    override fun setEmoticonState() {
        messagePanelDelegate.setEmoticonState()
    }

    override fun setGhostModeState(enabled: Boolean) {
        // Without an attached context the ghost-mode state is not applied.
        messagePanelDelegate.setGhostModeState(enabled, context ?: return)
    }

    override fun setMttState(enabled: Boolean) {
        // The host listener is told before the context check, so it hears the state even when the
        // panel is not updated.
        onMessageToTopStateListener?.invoke(enabled)
        messagePanelDelegate.setMttEnabledState(enabled, context ?: return)
    }

    /** The host hears of each message-to-top state the presenter sets while it listens. */
    private var onMessageToTopStateListener: ((Boolean) -> Unit)? = null

    fun setOnMessageToTopStateListener(listener: ((Boolean) -> Unit)?) {
        onMessageToTopStateListener = listener
    }

    override fun setPhotoState(state: Privacy.State, dialogOpponent: Long?) {
        messagePanelDelegate.setPhotoState(state, dialogOpponent)
    }

    override fun setVotePresentState(enabled: Boolean, dialogOpponent: Long) {
        messagePanelDelegate.setVotePresentState(enabled, dialogOpponent)
    }

    override fun setStickersState(enabled: Boolean) {
        messagePanelDelegate.setStickersState(enabled)
    }

    override val enteredText: String
        get() = messagePanel?.input?.text?.toString() ?: ""

    override fun setMessageText(text: String) {
        messagePanel?.setText(text)
    }

    override fun setMessagePanelState(enabled: Boolean) {
        // The panel and the blocked view are shown exclusively, one replacing the other.
        messagePanel?.setVisibility(enabled)
        messagePanelBlockedView.setVisibility(!enabled)
    }

    override fun hideKeyboard() {
        messagePanel?.dismissSystemKeyboardAndOverlay()
    }

    override fun setJumpToStartState(unreadCount: Int, visible: Boolean) {
        jumpToStartContainer.setVisibleWithSlide(
            R.id.jump_to_start_layout,
            visible,
            listOf(jumpToStartCounter)
        )

        // The counter is hidden but keeps its space unless there are unread messages and the
        // button is shown. For example, (3, true) shows "3", while (0, true) hides it and leaves
        // the old text.
        jumpToStartCounter.isInvisible = !(unreadCount > 0 && visible)
        if (unreadCount == 0) { return }
        jumpToStartCounter.text = unreadCount.toString()
    }

    override fun setSnackBarState(enabled: Boolean, title: String?, actionName: String?, action: () -> Unit) {
        messagePanelDelegate.setSnackBarState(enabled, title, actionName, action)
    }

    override fun setupMessagePanelSelectionState(isSelecting: Boolean) {
        // A blocked panel keeps its blocked view; selection mode does not replace it.
        if (messagePanelBlockedView.isVisible) return
        messagePanel?.isInvisible = isSelecting
        messagePanelSelectionStateView.isGone = !isSelecting
        if (isSelecting) {
            hideKeyboard()
        }
    }

    override fun showDeleteMessageConfirmDialog(
        messages: List<IMessage>,
        forAllParticipantsChecked: Boolean
    ) {
        // Each selected message becomes one stat entry: the text length for TextMessage and 0
        // otherwise, with an empty stat type when there is no presenter. toSet drops equal
        // entries.
        val statParams = messages.filterNotNull().map { message ->
            val textLength = (message as? TextMessage)?.text?.length ?: 0
            DeleteMessageStatParams(
                message.id,
                presenter?.getMessageStatType(message) ?: "",
                textLength
            )
        }.toSet()
        // Returning here also keeps the reduce below from running on an empty list, which would
        // throw.
        if (statParams.isEmpty()) return
        // The pair is ANDed over all messages: first means every message is the user's own and
        // none is a present or vote, and second means every message is at most one day old. For
        // example, two own messages, one three days old, give (true, false).
        val mustShowTargetCheckboxes = messages
            .filterNotNull()
            .map { message ->
                val isPresentOrVote = message is PresentMessage || message is VoteMessage

                val isMessageFromMe = message.senderId == userUseCases.getCurrentUserId()
                        && !isPresentOrVote
                val isMessageRecent = 1 >= dateUseCases.getDaysBetweenDates(
                    message.time, dateUseCases.getServerTime()
                )
                isMessageFromMe to isMessageRecent
            }.reduce { (isMessageSameUser1, isMessageRecent1), (isMessageSameUser2, isMessageRecent2) ->
                (isMessageSameUser1 && isMessageSameUser2) to (isMessageRecent1 && isMessageRecent2)
            }


        val data = DeleteMessageConfirmDialog.DeleteMessageDialogData(
            statParams,
            forAllParticipantsChecked,
            mustShowTargetCheckboxes.first,
            mustShowTargetCheckboxes.second
        )
        val args = ChoiceDialogArgs(
            L10n.localize("delete_message_confirm_dialog_title"),
            L10n.localize("close"),
            L10n.localize("delete"),
            null
        )
        val choiceDialogFragment: ChoiceDialogFragment<
                DeleteMessageConfirmDialog.DeleteMessageDialogData,
                DeleteMessageConfirmDialog.DeleteMessageAction,
                DeleteMessageConfirmDialog.DismissAction> = DeleteMessageConfirmDialog()
        // Shown from the parent fragment manager with localized title and button labels.
        choiceDialogFragment.show(parentFragmentManager, args, data)
    }

    /**
     * Each set pushes pageActive || splitMode into the visibility stream, and a true value tells
     * the presenter at once, even before the fragment is resumed.
     */
    var pageActive: Boolean = false
        set(value) {
            field = value
            pageActiveProcessor.onNext(value || splitMode)
            if (field) {
                presenter?.becameActive()
            }
        }

    fun setSplitMode(mode: Boolean) {
        // Only the field changes; the visibility stream picks up the new mode at the next
        // pageActive set.
        splitMode = mode
    }

    override fun showStickersInKeyboard(category: StickerCategory?) {
        // The loaded category list itself is ignored; once it arrives, the delegate shows the
        // requested category.
        categoryList
            .subscribeWithLogError {
                messagePanelDelegate.showStickersInKeyboard(category)
            }.also { onStartSubscription.add(it) }
    }

    fun showKeyboard() {
        // The keyboard is shown only when the input already has focus.
        if (messagePanel?.input?.hasFocus() == true) {
            messagePanel?.showKeyboard()
        }
    }

    override fun transferAttentionVisibility(visible: Boolean, withAnimation: Boolean) {
        // Returns only when the presenter says the label is unavailable; with no presenter, the
        // label is still updated.
        if (presenter?.transferAttentionLabelAvailable() == false) return
        attentionVisibleState = visible
        transferAttentionLabel.run {
            // The hidden label sits one label height below its place; for example, a 48 px label
            // hides at translationY 48.
            val transferDistance = height.toFloat()
            // Without animation, the final alpha, offset and visibility are applied at once.
            if (withAnimation.not()) {
                alpha = if (visible) 1f else 0f
                translationY = if (visible) 0f else transferDistance
                setVisibility(visible)
                return
            }
            // On show, the label is made visible first so that the 150 ms fade and slide are seen;
            // on hide, it is made gone only when the animation ends.
            if (visible) setVisibility(true)
            animate()
                .translationY(if (visible) 0f else transferDistance)
                .alpha(if (visible) 1f else 0f)
                .setDuration(150)
                .withEndAction {
                    transferAttentionLabel.setVisibility(visible)
                }
        }
    }

    private fun showConnectionLostAlert() {
        val title = L10n.localize("rewarded_action_loading_no_connection_title")
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }

    override fun jumpToStart() {
        // The listener is removed before it is added so that only one copy is registered. If the
        // first visible position is past 15, say 200, the list first jumps straight to 15 and then
        // scrolls smoothly to 0.
        isSmoothScrolling = true
        recycler.apply {
            removeOnScrollListener(onScrollListener)
            // jump close to the start first so the smooth scroll stays short
            findFirstVisibleView().also {
                if (it > SNAP_TO_START_INSTANT_JUMP_POS) {
                    scrollToPosition(SNAP_TO_START_INSTANT_JUMP_POS)
                }
            }
            addOnScrollListener(onScrollListener)
            smoothScrollToPosition(0)
        }

        // The button hides right away instead of waiting for the scroll to reach the start.
        jumpToStartContainer.setVisibleWithSlide(R.id.jump_to_start_layout, false)
    }

    /**
     * Two things happen here: the container's visibility follows the keyboard, and the returned
     * subscription attaches the banner once. For example, for a non-VIP user in a banner group,
     * the container is gone while the keyboard is up.
     */
    private fun tryAttachAdBanner(): Disposable {

        val userIsNotVip = userUseCases.getSharedCurrentUser().isVip.not()

        val activeAbTests = userUseCases.currentUserActiveAbTest

        // Computed once per call, so a later change in VIP status or A/B groups is not seen until
        // the next visible period.
        val chatsBannerPageVisibleObservable: Boolean =
            userIsNotVip && activeAbTests.any { chatBannerAdGroups.contains(it) }

        // startWith(false) treats the keyboard as hidden until the listener reports otherwise.
        val messagePanelShownObservable = messageKeyboardShownFlow
            .startWith(false)
            .distinctUntilChanged()

        bannerContainer
            .setVisibility(chatsBannerPageVisibleObservable)

        // This subscription goes into the resume group, not into the returned disposable.
        messagePanelShownObservable.map {
                chatsBannerPageVisibleObservable && it.not()
            }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { isViewVisible ->
                bannerContainer.setVisibility(isViewVisible)
            }.also { onResumeSubscription.add(it) }

        // Attaches only when the slot map has "chatsPage" and the user is not VIP; otherwise the
        // stream completes without attaching. It also completes without attaching if the fragment
        // has no activity by then.
        return yandexMediationUseCases
            .getSlotsIdsAsMap()
            .map { slots ->
                slots.containsKey("chatsPage") && userIsNotVip
            }
            .toFlowable()
            .filterIsTrue()
            .firstElement()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .flatMapCompletable {
                attachBannerNavigator.tryAttachBanner(
                    activity ?: return@flatMapCompletable Completable.complete(),
                    bannerHolder,
                    "chatsPage",
                    false
                )
            }.subscribeWithLogError()
    }

    companion object {
        const val TAG = "ChatFragment"
        const val BUNDLE_CHAT_PEER = "BUNDLE_CHAT_PEER"
        const val BUNDLE_USER_ID = "BUNDLE_USER_ID"
        const val BUNDLE_PHOTO_URI = "BUNDLE_PHOTO_URI"
        const val BUNDLE_SOURCE = "BUNDLE_SOURCE"
        const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
        /**
         * Tells this fragment's own storage request apart from the message panel's requests in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_READ_STORAGE = 11223
        /**
         * Threshold and target position for the instant jump in jumpToStart.
         */
        private const val SNAP_TO_START_INSTANT_JUMP_POS = 15
    }
}
