/*
 * Shows one event's details: a toolbar title, a fragment with the comment list, a message panel
 * for posting comments and an options menu for the event's author. onCreate injects dependencies
 * first; if that fails it sends the user back to the launcher and skips the rest of the setup.
 * Otherwise it reads the event id, takes the event from the local EventsComponent or loads it
 * through the view model, and then setupViews builds the toolbar, the fragment and the panel in
 * that order. A send click flows from the panel's eventFlow to handleSendEvent and
 * viewModel.sendEventComment, then to onSendEventResult, which either inserts the new comment or
 * reacts to the failure reason. Rx subscriptions are kept in onCreateSubscriptions.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.IOScheduler
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.mian.events.eventdetails.data.EventCommentRequestResult
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityEventDetailsBinding
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.EventComment
import drug.vokrug.objects.system.EventFactory
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.system.EventsComponent
import drug.vokrug.uikit.styleToolbar
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon
import drug.vokrug.utils.DialogBuilder
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EventDetailsActivity : UpdateableActivity() {
    companion object {
        private const val EVENT_ID = "EventId"

        @JvmStatic
        fun start(context: Context, eventId: Long) {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)
            context.startActivity(intent)
        }
    }

    lateinit var viewModel: IEventDetailsViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<EventDetailsViewModel>

    /**
     * Inflated on first use, which is setContentView in onCreate; setupToolbar later reuses the
     * same instance.
     */
    private val binding: ActivityEventDetailsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityEventDetailsBinding.inflate(layoutInflater) }

    /**
     * Stays null until it is found in EventsComponent or loaded by setEvent; the toolbar, menu and
     * send handling do nothing while it is null.
     */
    private var event: Event? = null
    private var eventId: Long = 0L

    private var eventCommentListFragment: EventCommentListFragment? = null
    private var messagePanel: MessagePanel? = null
    private var tooltipAnchor: View? = null

    private var restrictionRoot: FrameLayout? = null
    private var restrictionTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // True only when a user UI component exists and inject returns non-null; all later setup
        // depends on this flag.
        val activated = Components.getUserUiComponent()?.inject(this) != null
        if (activated) {
            super.onCreate(savedInstanceState)
        } else {
            try {
                // Saved state is dropped with null here, because the activity leaves for the
                // launcher at once; any exception is logged instead of crashing.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }
        if (activated) {

            setContentView(binding.root)

            viewModel =
                ViewModelProvider(this, viewModelFactory)[EventDetailsViewModel::class.java]
            // The cast needs a non-null Long extra, so the activity must be opened through start
            // or with the same extra.
            eventId = intent.getSerializableExtra(EVENT_ID) as Long
            messagePanel = findViewById(R.id.message_panel)
            tooltipAnchor = findViewById(R.id.tooltip_anchor)
            restrictionRoot = findViewById(R.id.comments_restricted)
            restrictionTextView = findViewById(R.id.comments_restricted_text)

            val eventsComponent = EventsComponent.get()
            // The lookup can return null; marking as shown and clearing comment notifications
            // still run for the id.
            event = eventsComponent.getEventByServerId(eventId)
            eventsComponent.markEventAsShown(eventId)
            viewModel.removeNewsCommentMNotifications(eventId)

            // A null savedInstanceState means a fresh start, so the fragment is added; after
            // recreation the fragment manager has restored it and it is found by id instead.
            setEvent(savedInstanceState == null)
            viewModel.sendVoteResult(this)
            // Uses the event as it is now, so when the event still has to be loaded asynchronously
            // it is null here and no tooltip is shown.
            tryShowPrivacyTooltip(event)
        }
    }

    /**
     * Called when the server says privacy changed: the input panel is hidden together with the
     * keyboard and the restriction view takes its place.
     */
    private fun closeCommentsByPrivacy() {
        DialogBuilder.showToastShort("content_post_comments_restriction")
        messagePanel?.hideKeyboard()
        messagePanel?.visibility = View.GONE
        restrictionRoot?.visibility = View.VISIBLE
    }

    private fun handleSendEvent(event: Event, messageText: String) {
        // The request runs on the IO scheduler and its result is handled on the UI thread.
        UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(viewModel.sendEventComment(event, messageText)))
            .subscribeDefault { result ->
                onSendEventResult(result, eventId, messageText)
            }
            .storeToComposite(onCreateSubscriptions)
    }

    private fun onSendEventResult(result: EventCommentRequestResult, eventId: Long, text: String) {
        when (result) {
            is EventCommentRequestResult.Success -> {
                // The comment is built locally from the server's new id, the server time, the
                // current user id and the text that was sent, so the list shows it without
                // reloading.
                val comment = EventComment(
                    eventId,
                    result.id,
                    viewModel.getServerTime(),
                    viewModel.getCurrentUserId(),
                    text
                )

                messagePanel?.dismissSystemKeyboardAndOverlay()
                eventCommentListFragment?.dataProvider?.addNonqueryData(listOf(comment))
                eventCommentListFragment?.scrollToBegin()
                // The counter comes from the server's count rather than a local increment.
                event?.commentsCounter = result.commentCount
            }
            is EventCommentRequestResult.Failure -> when (result.reason) {
                EventCommentRequestResult.Failure.Reason.PrivacyChanged -> closeCommentsByPrivacy()
                EventCommentRequestResult.Failure.Reason.PostDeleted -> DialogBuilder.showToastShort("user_post_error_not_exist")
                else -> DialogBuilder.showToastShort("error")
            }
        }
    }

    /**
     * Passed to PopupMenuHelper as its vote callback.
     */
    fun sendVote(userId: Long, source: String) {
        viewModel.sendVote(this, userId, source)
    }

    private fun setEvent(firstTime: Boolean) {
        val currentEvent = event
        if (currentEvent != null) {
            setupViews(currentEvent, firstTime)
        } else {
            // Runs only when the local lookup failed; the load can give no result and EventFactory
            // may then produce null, but setupViews still runs, so the fragment is created without
            // an event.
            onCreateSubscriptions.add(
                UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(viewModel.getEventById(eventId)))
                    .subscribeDefault { result ->
                        event = EventFactory.getEvent(
                            result.getOrNull(),
                            viewModel.getUserStorage()
                        )
                        event?.isShownForUser = true
                        setupViews(event, firstTime)
                    }
            )
        }
    }

    /**
     * The fragment is added with commitAllowingStateLoss, which does not throw if the activity
     * state was already saved, for example after the asynchronous load.
     */
    private fun setupFragment(event: Event?, firstTime: Boolean) {
        if (firstTime) {
            val fragment = EventCommentListFragment.create(eventId)
            eventCommentListFragment = fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.event_comment_list_area, fragment)
                .commitAllowingStateLoss()
        } else {
            eventCommentListFragment =
                supportFragmentManager.findFragmentById(R.id.event_comment_list_area)
                        as EventCommentListFragment
        }
        // The fragment gets the event only when it exists.
        event?.let { eventCommentListFragment?.setEvent(it) }
    }

    /**
     * With no panel in the layout, nothing is set up, including the restriction text.
     */
    private fun setupMessagePanel() {
        val panel = messagePanel
            ?: return

        restrictionTextView?.text = L10n.localize("content_post_comments_restriction")

        // Exactly one of the panel and the restriction view is visible: the panel when comments
        // are ENABLED, the restriction view for any other availability.
        val commentsAvailability = viewModel.getCommentsAvailability(event = event)
        panel.visibility = if (commentsAvailability == CommentsAvailabilityType.ENABLED) {
            View.VISIBLE
        } else {
            View.GONE
        }
        restrictionRoot?.visibility = if (commentsAvailability == CommentsAvailabilityType.ENABLED) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Input parameters, hint, emoticon action and the send subscription are set only for a
        // visible panel.
        if (panel.visibility == View.VISIBLE) {
            panel.setParams(
                InputParams.MULTILINE_TEXT,
                viewModel.getWhiteList(),
                1,
                140,
                4,
                null,
                null,
                true,
                true,
                true
            )
            panel.setHint(L10n.localize("message_hint"))
            panel.addKeyboardAction(KeyboardActionHandlerEmoticon(panel), R.drawable.ic_kb_emoticon, null)
            // eventFlow emits pairs of event type and text; only send-button clicks pass, and the
            // second value is the text to send.
            val sendClicks = panel.eventFlow
                .filter { (panelEvent, _) -> panelEvent == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK }
            onCreateSubscriptions.add(
                UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(sendClicks))
                    .subscribeDefault { pair ->
                        val messageText = pair.second
                        // Send clicks are ignored while no event is known.
                        event?.let { event ->
                            handleSendEvent(event, messageText)
                        }
                    }
            )
        }
    }

    /**
     * Evaluates to null without an event; the title is set only for content posts of image or text
     * type, and an empty title is used otherwise.
     */
    private fun setupToolbar() = event?.let {
        val title: String = if (it is ContentPostEvent) {
            when (it.contentType) {
                ContentPostEvent.ContentType.IMAGE -> L10n.localize("label_photo")
                ContentPostEvent.ContentType.TEXT -> L10n.localize("publications_title")
                else -> ""
            }
        } else {
            ""
        }
        styleToolbar(binding.toolbarContainer.toolbar, title)
    }

    private fun setupViews(event: Event?, firstTime: Boolean) {
        setupToolbar()
        setupFragment(event, firstTime)
        setupMessagePanel()
    }

    /**
     * Shows nothing when the event is null, the view model says the tooltip is not needed, or the
     * anchor view is missing.
     */
    private fun tryShowPrivacyTooltip(event: Event?) {
        if (event == null) return
        if (!viewModel.getNeedShowCommentsPrivacyTooltip(event)) return
        val anchor = tooltipAnchor ?: return

        val privacyTooltip = ToolTip.show(
            anchor,
            L10n.localize("content_post_comments_privacy_friends_tooltip"),
            ToolTip.ArrowPosition.BOTTOM,
            true,
            getAttrColor(R.attr.themeStaticTertiaryDark),
            getAttrColor(R.attr.themeStaticSecondaryLight),
            240
        )
        // Close the tooltip automatically after a short delay
        UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(Maybe.timer(1800L, TimeUnit.MILLISECONDS)))
            .subscribeDefault {
                privacyTooltip.close()
            }
            .storeToComposite(onCreateSubscriptions)

        // Marked as shown right when it appears, not when the timer closes it.
        viewModel.markCommentsPrivacyTooltipShown()
    }

    /**
     * Returning false leaves the menu empty while the event is unknown; a null user id falls back
     * to 0L.
     */
    override fun onCreateLocalizedOptionsMenu(menu: Menu?): Boolean {
        val event = event
            ?: return false
        val userInfo = viewModel.getUserInfo(event.userId)
        val helper = PopupMenuHelper(
            menu,
            userInfo.userId ?: 0L,
            "event_details",
            this@EventDetailsActivity,
            "Events",
            OpenChatSource.EventDetails,
            viewModel.getGiftNavigator(),
            this::sendVote
        )
        // The user's own event gets a delete action; other events get notification toggling and
        // hiding. After either action the screen goes back.
        if (viewModel.isCurrentUser(userInfo.userId ?: 0L)) {
            helper.createEventActionDelete(
                event,
                "NewsPostDetails"
            ) { onBackPressed() }
        } else {
            helper.createEventActionToggleNotifications(userInfo)
            helper.createEventActionHide(
                event,
                "NewsPostDetails"
            ) { onBackPressed() }
        }
        return super.onCreateLocalizedOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Both the title and the home item close the screen.
        android.R.id.title,
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on resume only when commenting is enabled for the current event.
        if (viewModel.getCommentsAvailability(event = event) != CommentsAvailabilityType.ENABLED) {
            return
        }
        messagePanel?.showKeyboard()
    }
}
