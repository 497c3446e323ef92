/*
 * Builds a chat message input panel: an EditText with a send button, three horizontal action
 * lists, a container that hosts keyboard-replacing overlay fragments, a snackbar and two info
 * banners. Settings come from XML attributes or from setParams, and setup pushes them into the
 * views; setup runs again after every setParams call. Text edits, send clicks and banner closes
 * are published as (event, text) pairs on eventFlow. Action data and the start, end and bottom id
 * lists live in BehaviorProcessors that the list adapters follow on the main thread. Overlay state
 * is kept in isKeyboardOverlayShown and activeHandler, and the overlay container is sized to a
 * keyboard height that is measured per orientation and stored in SharedPreferences, while the host
 * activity's lifecycle reopens the keyboard on resume and calls destroy on DESTROYED.
 */
package drug.vokrug.uikit.widget.keyboard

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getActivity
import drug.vokrug.getAttrColor
import drug.vokrug.hideKeyboard as hideContextKeyboard
import drug.vokrug.px
import drug.vokrug.setVisibility as setVisibilityCompat
import drug.vokrug.stateAsFlowable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.edittext.EditTextBackEvent
import drug.vokrug.uikit.widget.edittext.EditTextImeBackListener
import drug.vokrug.uikit.widget.image.showTintDrawable
import java.util.concurrent.TimeUnit

/**
 * Construction order matters. Property initializers run first, then init overwrites the settings
 * from attributes or defaults, createLayout finds the views and wires listeners, and setup applies
 * the settings to those views last. attrs is nullable, so the panel can also be built in code with
 * the companion defaults.
 */
open class MessagePanel constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * One button in an action list. Its id comes from the handler's type, so actions holds at most
     * one Action per type. enabled starts from actionsVisibleState and is overwritten for all
     * stored actions whenever setup runs.
     */
    class Action(
        val handler: IKeyboardActionHandler,
        @DrawableRes val icon: Int?,
        val text: String?,
        @ColorRes val color: Int,
        @ColorRes val disabledcolor: Int,
        var enabled: Boolean = true
    ) {
        /**
         * Read from the handler on every access, not stored.
         */
        val id: Long get() = handler.type.id
        /**
         * Flipped in place by switchActionSelectedState and re-emitted through the action's
         * processor. showOverlay flips it once on open, and the overlay's close callback flips it
         * back.
         */
        var selected: Boolean = false
    }

    /**
     * Holds the lifecycle and list subscriptions made in createLayout; destroy disposes them all
     * at once.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Kept so destroy can unregister the same listener instance it added.
     */
    private var keyboardHeightListener: KeyboardHeightProvider.KeyboardListener? = null

    /**
     * Every view reference stays null when createLayout finds no activity, because it returns
     * before the lookups. Each use goes through ?., so the panel then does nothing with them.
     */
    private var root: View? = null
    private var startActionList: RecyclerView? = null
    private var endActionList: RecyclerView? = null
    private var bottomActionList: RecyclerView? = null
    private var snackBar: View? = null
    private var snackBarButton: TextView? = null
    private var snackBarTitle: TextView? = null
    private var additionalInfo: View? = null
    private var additionalInfoText: AppCompatTextView? = null
    private var additionalInfoCloseBtn: AppCompatImageView? = null
    private var btnMainAction: AppCompatImageView? = null
    private var info: AppCompatTextView? = null
    private var content: View? = null
    private var overlayContainer: FrameLayout? = null
    private var limit: TextView? = null
    private var backspace: AppCompatImageView? = null
    /**
     * Public so BackspaceTouchListener can send key events to it and callers can reach it
     * directly.
     */
    var input: EditTextBackEvent? = null

    /**
     * Created in initKeyboardListener and set to null by destroy; onPause and onResume forward to
     * it only while it exists.
     */
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * True while a keyboard action stands in for the system keyboard. For handlers whose
     * isUsingOverlay is false it is set without an activeHandler, and dismissOverlay then only
     * clears the flag.
     */
    private var isKeyboardOverlayShown = false
    /**
     * The last handler shown through showOverlay, paired with the overlay it returned. Only the
     * send path with hideInputAfterSending sets it back to null, so dismissing an overlay leaves
     * it in place for the comparisons in onClickAction and performKeyboardAction.
     */
    private var activeHandler: Pair<IKeyboardActionHandler, IKeyboardOverlay>? = null
    /**
     * One processor per action id holding the latest Action. The same map instance is handed to
     * all three ActionListAdapters, and updates go through onNext so followers see them.
     */
    private val actions = hashMapOf<Long, io.reactivex.processors.BehaviorProcessor<Action>>()
    /**
     * Ordered action ids for the three lists. Each starts as an empty list, so value is non-null
     * before any add.
     */
    private val startList: io.reactivex.processors.BehaviorProcessor<List<Long>> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList())
    private val endList: io.reactivex.processors.BehaviorProcessor<List<Long>> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList())
    private val bottomList: io.reactivex.processors.BehaviorProcessor<List<Long>> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList())
    /**
     * A BehaviorProcessor, so a subscriber that joins later receives the most recent pair at once,
     * before any new ones.
     */
    private val eventProcessor = io.reactivex.processors.BehaviorProcessor.create<Pair<MessagePanelEvent, String>>()
    /**
     * Completes when destroy runs.
     */
    val eventFlow: io.reactivex.Flowable<Pair<MessagePanelEvent, String>> = eventProcessor

    /**
     * Holds an InputParams id. setup looks it up with first, which throws NoSuchElementException
     * when no entry has this id.
     */
    private var inputType = 0
    /**
     * minLength and maxLength bound the trimmed text when deciding whether send is enabled;
     * maxLength also feeds the LengthFilter and the remaining-characters counter.
     */
    var minLength = 0
    var maxLength = Int.MAX_VALUE
    /**
     * Used as the line limit and also, multiplied by lineHeight, as the input's maximum height.
     */
    var maxLines = 0
    @DrawableRes var sendIcon = 0
    /**
     * When true, adds IME_FLAG_NO_PERSONALIZED_LEARNING to the IME options.
     */
    var incognito: Boolean = PARAMS_DEFAULT_INCOGNITO
    /**
     * Read by the send click. hide closes the active overlay and the system keyboard; drop clears
     * the input.
     */
    var hideInputAfterSending: Boolean = PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING
    var dropInputAfterSending: Boolean = PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING
    var showInputLimit: Boolean = PARAMS_DEFAULT_SHOW_INPUT_LIMIT
    /**
     * The color fields hold resource ids, resolved with ContextCompat.getColor in setup and
     * setupSendButtonState, so a raw ARGB value placed here would be looked up as an id.
     */
    @ColorRes
    var backColor: Int = PARAMS_DEFAULT_BACKGROUND_COLOR
    @ColorRes
    var textColor: Int = PARAMS_DEFAULT_TEXT_COLOR
    @ColorRes
    var hintColor: Int = PARAMS_DEFAULT_HINT_COLOR
    @ColorRes
    var actionIconColor: Int = PARAMS_DEFAULT_ACTION_ICON_COLOR
    @ColorRes
    var disabledActionIconColor: Int = PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR
    @ColorRes
    var actionTextColor: Int = PARAMS_DEFAULT_ACTION_TEXT_COLOR
    @ColorRes
    var actionTextSelectedColor: Int = PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR
    @ColorRes
    var sendButtonEnableColor: Int = PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR
    @ColorRes
    var sendButtonDisableColor: Int = PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR
    /**
     * Copied into every Action's enabled flag, both when the action is created and in setup.
     */
    var actionsVisibleState: Boolean = PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE
    /**
     * setup applies it only when it is greater than zero, so 0 leaves the EditText's own minimum
     * alone.
     */
    var minLines = 0
    var messageLevelingIntervalSec = 0
    var isMttEnabled = false
    var isMttAvailable = false
    var showToggleMttButton = false
    var isGhostModeActive = false
    /** Counter colors; null keeps the hint color for the counter text and no counter background. */
    @ColorRes
    var counterForegroundColor: Int? = null
    @ColorRes
    var counterBackgroundColor: Int? = null
    @ColorRes
    var counterTextColor: Int? = null

    /**
     * Property view of the input hint. It reads null and drops writes while input is null. The JVM
     * names are changed because the setter would otherwise compile to the same signature as
     * setHint below.
     */
    var hint: CharSequence?
        @JvmName("getHintText") get() = input?.hint
        @JvmName("setHintText") set(value) { input?.hint = value }
    /**
     * Unicode code points allowed for typing; an empty set turns the character filter off.
     * setParams replaces it from whiteList or charFilter.
     */
    var whiteList = hashSetOf<Int>()

    /**
     * Heights are in pixels. createLayout loads them with px(OVERLAY_HEIGHT_DEFAULT) as the
     * fallback, and the height listener replaces them with accepted reports.
     */
    private var prefs: SharedPreferences? = null
    private var defaultKeyboardHeight = 0
    private var defaultKeyboardHeightLand = 0

    /**
     * Any orientation other than portrait, including undefined, uses the landscape value. The
     * setter and prefKeyForOrientation below split the same way, so value and key stay paired.
     */
    private val keyboardHeightForOrientation: Int
        get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            defaultKeyboardHeight
        } else {
            defaultKeyboardHeightLand
        }

    private fun setKeyboardHeightForOrientation(height: Int) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            defaultKeyboardHeight = height
        } else {
            defaultKeyboardHeightLand = height
        }
    }

    private val prefKeyForOrientation: String
        get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            KEYBOARD_PREFS_HEIGHT
        } else {
            KEYBOARD_PREFS_HEIGHT_LAND
        }

    /**
     * With attrs, each setting falls back to its companion default when its attribute is absent;
     * without attrs, the same defaults are assigned directly.
     */
    init {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.MessagePanel)
            inputType = styledAttributes.getInteger(R.styleable.MessagePanel_inputType, PARAMS_DEFAULT_INPUT_TYPE)
            minLength = styledAttributes.getInteger(R.styleable.MessagePanel_minLength, PARAMS_DEFAULT_MIN_LENGTH)
            maxLength = styledAttributes.getInteger(R.styleable.MessagePanel_maxLength, PARAMS_DEFAULT_MAX_LENGTH)
            maxLines = styledAttributes.getInteger(R.styleable.MessagePanel_maxLines, PARAMS_DEFAULT_MAX_LINES)
            sendIcon = styledAttributes.getResourceId(R.styleable.MessagePanel_sendIcon, PARAMS_DEFAULT_SEND_ICON)
            incognito = styledAttributes.getBoolean(R.styleable.MessagePanel_incognito, PARAMS_DEFAULT_INCOGNITO)
            hideInputAfterSending = styledAttributes.getBoolean(R.styleable.MessagePanel_hideInputAfterSending, PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING)
            dropInputAfterSending = styledAttributes.getBoolean(R.styleable.MessagePanel_dropInputAfterSending, PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING)
            showInputLimit = styledAttributes.getBoolean(R.styleable.MessagePanel_showInputLimit, PARAMS_DEFAULT_SHOW_INPUT_LIMIT)
            backColor = styledAttributes.getResourceId(R.styleable.MessagePanel_backColor, PARAMS_DEFAULT_BACKGROUND_COLOR)
            textColor = styledAttributes.getResourceId(R.styleable.MessagePanel_textColor, PARAMS_DEFAULT_TEXT_COLOR)
            hintColor = styledAttributes.getResourceId(R.styleable.MessagePanel_hintColor, PARAMS_DEFAULT_HINT_COLOR)
            actionIconColor = styledAttributes.getResourceId(R.styleable.MessagePanel_actionIconColor, PARAMS_DEFAULT_ACTION_ICON_COLOR)
            disabledActionIconColor = styledAttributes.getResourceId(R.styleable.MessagePanel_actionIconDisabledColor, PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR)
            actionTextColor = styledAttributes.getResourceId(R.styleable.MessagePanel_actionTextColor, PARAMS_DEFAULT_ACTION_TEXT_COLOR)
            actionTextSelectedColor = styledAttributes.getResourceId(R.styleable.MessagePanel_actionTextSelectedColor, PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR)
            sendButtonEnableColor = styledAttributes.getResourceId(R.styleable.MessagePanel_sendButtonEnableColor, PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR)
            sendButtonDisableColor = styledAttributes.getResourceId(R.styleable.MessagePanel_sendButtonDisableColor, PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR)
            actionsVisibleState = styledAttributes.getBoolean(R.styleable.MessagePanel_actionsVisibleSate, PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE)
            // Recycled after reading; the TypedArray must not be used after this.
            styledAttributes.recycle()
        } ?: run {
            inputType = PARAMS_DEFAULT_INPUT_TYPE
            minLength = PARAMS_DEFAULT_MIN_LENGTH
            maxLength = PARAMS_DEFAULT_MAX_LENGTH
            maxLines = PARAMS_DEFAULT_MAX_LINES
            sendIcon = PARAMS_DEFAULT_SEND_ICON
            incognito = PARAMS_DEFAULT_INCOGNITO
            hideInputAfterSending = PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING
            dropInputAfterSending = PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING
            showInputLimit = PARAMS_DEFAULT_SHOW_INPUT_LIMIT
            backColor = PARAMS_DEFAULT_BACKGROUND_COLOR
            textColor = PARAMS_DEFAULT_TEXT_COLOR
            hintColor = PARAMS_DEFAULT_HINT_COLOR
            actionIconColor = PARAMS_DEFAULT_ACTION_ICON_COLOR
            disabledActionIconColor = PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR
            actionTextColor = PARAMS_DEFAULT_ACTION_TEXT_COLOR
            actionTextSelectedColor = PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR
            sendButtonEnableColor = PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR
            sendButtonDisableColor = PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR
            actionsVisibleState = PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE
        }
        // createLayout must come before setup, because setup writes into the views that
        // createLayout finds.
        createLayout(context)
        setup()
    }

    /**
     * Delivered on UIScheduler. On RESUMED the system keyboard is reopened if the input kept focus
     * and no overlay is up. On DESTROYED destroy runs, which also disposes this subscription.
     */
    private fun onLifecycleStateChanged(state: Lifecycle.State): Unit = when(state) {
        Lifecycle.State.RESUMED -> {
            if (!isKeyboardOverlayShown && input?.hasFocus() == true) {
                showKeyboard()
            } else Unit
        }
        Lifecycle.State.DESTROYED -> {
            destroy()
        }
        else -> {}
    }

    /**
     * An empty id list is submitted to the adapter as null. The three handlers differ only in
     * which RecyclerView they feed.
     */
    private fun onStartListChanged(list: List<Long>) {
        (startActionList?.adapter as ActionListAdapter?)?.submitList(if (list.isEmpty()) null else list)
    }

    private fun onEndListChanged(list: List<Long>) {
        (endActionList?.adapter as ActionListAdapter?)?.submitList(if (list.isEmpty()) null else list)
    }

    private fun onBottomListChanged(list: List<Long>) {
        (bottomActionList?.adapter as ActionListAdapter?)?.submitList(if (list.isEmpty()) null else list)
    }

    /**
     * Shows the container and replaces any fragment tagged KeyboardOverlay with the new one in a
     * single transaction. commitNowAllowingStateLoss runs the transaction synchronously, so
     * showOverlay can read the fragment's view right after, and it does not throw once state has
     * been saved. Without a container nothing happens; without a fragment manager the container is
     * shown empty.
     */
    private fun addOverlay(fragment: Fragment) {
        val container = overlayContainer ?: return
        container.visibility = View.VISIBLE
        getFragmentManager(context)?.apply {
            val oldFragment = findFragmentByTag("KeyboardOverlay")
            val transaction = beginTransaction()
            if (oldFragment != null) {
                transaction.remove(oldFragment)
            }
            transaction.add(container.id, fragment, "KeyboardOverlay").commitNowAllowingStateLoss()
        }
    }

    /**
     * Inflates into this panel, then loads the stored heights before the activity check, so the
     * heights are set even when no activity is found.
     */
    private fun createLayout(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_message_panel, this, true)

        prefs = context.getSharedPreferences(KEYBOARD_PREFS_KEY, Context.MODE_PRIVATE)
        defaultKeyboardHeight = prefs?.getInt(KEYBOARD_PREFS_HEIGHT, context.px(OVERLAY_HEIGHT_DEFAULT)) ?: context.px(OVERLAY_HEIGHT_DEFAULT)
        defaultKeyboardHeightLand = prefs?.getInt(KEYBOARD_PREFS_HEIGHT_LAND, context.px(OVERLAY_HEIGHT_DEFAULT)) ?: context.px(OVERLAY_HEIGHT_DEFAULT)

        // Without an activity the method stops here: no height tracking, no lifecycle observation,
        // no view lookups and no listeners.
        val activity = context.getActivity() ?: return

        // Height tracking is started before the lifecycle subscription and the view lookups.
        initKeyboardListener(activity)

        val disposableObserveLifecycle = activity.lifecycle
            .stateAsFlowable()
            .observeOn(UIScheduler)
            .subscribeWithLogError(::onLifecycleStateChanged)

        compositeDisposable.add(disposableObserveLifecycle)

        root = view.findViewById(R.id.layout_root)
        snackBar = view.findViewById(R.id.snackbar)
        snackBarTitle = view.findViewById(R.id.snackbar_title)
        snackBarButton = view.findViewById(R.id.snackbar_action_btn)

        additionalInfo = view.findViewById(R.id.additional_info)
        additionalInfoText = view.findViewById(R.id.additional_info_text)
        // A failure while tinting the close icon is logged rather than thrown, so the click
        // listener below is still attached.
        additionalInfoCloseBtn = view.findViewById<AppCompatImageView>(R.id.additional_info_close_btn)?.also { closeButton ->
            runCatching {
                closeButton.showTintDrawable(R.drawable.ic_cancel, context.getAttrColor(R.attr.themeOnSurfaceHigh))
            }.onFailure {
                CrashCollector.logException(it)
            }

            // Hides the banner and emits the close event with empty text.
            closeButton.setOnClickListener {
                additionalInfo?.visibility = View.GONE
                eventProcessor.onNext(MessagePanelEvent.ADDITIONAL_INFO_CLOSE_BTN_CLICK to EMPTY_TEXT)
            }
        }

        // Emits the trimmed text, so "  hi  " is sent as "hi". Clearing the input afterwards runs
        // the TextWatcher again, which emits TEXT_CHANGED with empty text and refreshes the send
        // button. With hideInputAfterSending, the active overlay is dismissed and forgotten before
        // the system keyboard is hidden.
        btnMainAction = view.findViewById<AppCompatImageView>(R.id.btn_main_action)?.also { btnMainAction ->
            btnMainAction.setOnClickListener {
                val text = input?.text.toString().trim()
                eventProcessor.onNext(MessagePanelEvent.SEND_BUTTON_CLICK to text)
                if (dropInputAfterSending) {
                    input?.setText(EMPTY_TEXT)
                }
                if (hideInputAfterSending) {
                    activeHandler?.let {
                        it.second.dismiss()
                        activeHandler = null
                    }
                    dismissSystemKeyboard()
                }
            }
        }
        info = view.findViewById(R.id.info)

        input = view.findViewById<EditTextBackEvent>(R.id.input)?.apply {
            // Routes the IME Done key to the send button's click handler and consumes it. Any
            // other action returns false, so the default editor handling runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnMainAction?.performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Shows the remaining count as maxLength minus the current length; with maxLength
                // 200 and 15 characters it reads 185. This length is untrimmed, unlike the one in
                // the send check.
                override fun afterTextChanged(s: Editable) {
                    limit?.run {
                        this.text = (maxLength - s.length).toString()
                    }
                    setupSendButtonState()
                }

                // Fires for every change, programmatic setText included, and carries the whole
                // current text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    eventProcessor.onNext(MessagePanelEvent.TEXT_CHANGED to s.toString())
                }
            })

            setOnEditTextImeBackListener(object : EditTextImeBackListener {
                // Back from the IME hides the system keyboard unless an overlay is shown; the
                // container is hidden in both cases.
                override fun onImeBack() {
                    if (!isKeyboardOverlayShown) {
                        dismissSystemKeyboard()
                    }
                    overlayContainer?.visibility = View.GONE
                }
            })
        }

        content = view.findViewById(R.id.area_content)
        limit = view.findViewById(R.id.limit)

        // All three lists are horizontal, share the actions map and route clicks to onClickAction.
        startActionList = view.findViewById<RecyclerView>(R.id.start_action_list)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActionListAdapter(context, actions, ::onClickAction)
        }
        // List updates are delivered on the main thread before they reach the adapters.
        val disposableStartChanged = startList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWithLogError(::onStartListChanged)
        compositeDisposable.add(disposableStartChanged)

        endActionList = view.findViewById<RecyclerView>(R.id.end_action_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActionListAdapter(context, actions, ::onClickAction)
        }
        val disposableEndChanged = endList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWithLogError(::onEndListChanged)
        compositeDisposable.add(disposableEndChanged)

        bottomActionList = view.findViewById<RecyclerView>(R.id.bottom_action_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActionListAdapter(context, actions, ::onClickAction)
        }
        val disposableBottomChanged = bottomList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWithLogError(::onBottomListChanged)
        compositeDisposable.add(disposableBottomChanged)

        // Hidden until the input is clicked or focused, or until an overlay is added.
        overlayContainer = root?.findViewById<FrameLayout>(R.id.overlay_container)?.apply {
            visibility = View.GONE
        }

        // Hidden until setBackspaceVisibility(true). Touches delete from input through
        // BackspaceTouchListener.
        backspace = root?.findViewById<AppCompatImageView>(R.id.backspace)?.apply {
            visibility = View.GONE
            setOnTouchListener(BackspaceTouchListener(this@MessagePanel))
        }

        input?.setOnClickListener {
            onInputClicked()
        }

        // Gaining focus first resizes the container to the stored height for the current
        // orientation, then runs the same logic as a click.
        input?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateKeyboardHeight(keyboardHeightForOrientation)
                onInputClicked()
            }
        }

        // Registered with the activity as lifecycle owner, so the dispatcher drops it together
        // with the activity. Back first hides the system keyboard. With an overlay shown it closes
        // the overlay with the fly-out animation; otherwise the callback disables itself, so
        // activity.onBackPressed reaches the next handler instead of coming back here.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                dismissSystemKeyboard()
                if (isKeyboardOverlayShown) {
                    dismissOverlay(true)
                    overlayContainer?.visibility = View.GONE
                } else {
                    isEnabled = false
                    activity.onBackPressed()
                }
            }
        })
    }

    /**
     * A FragmentActivity gives its own manager. For a ContextThemeWrapper the base context is
     * taken as the activity, and the child manager of its first BottomSheetDialogFragment is used;
     * if there is no such fragment the index lookup throws, which is logged and yields null. Any
     * other context yields null.
     */
    private fun getFragmentManager(context: Context): FragmentManager? {
        if (context is FragmentActivity) {
            return context.supportFragmentManager
        }
        return if (context is ContextThemeWrapper) {
            val activity = context.baseContext as FragmentActivity
            try {
                val fragments = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()
                fragments[0].childFragmentManager
            } catch (throwable: Throwable) {
                CrashCollector.logException(throwable)
                null
            }
        } else {
            null
        }
    }

    /**
     * Animates the info line out only while it is visible.
     */
    private fun hideInfo() {
        val info = info ?: return
        if (info.visibility != VISIBLE) return
        AnimationUtils.animateViewVisibility(info, View.GONE)
    }

    /**
     * Registers one listener with a new KeyboardHeightProvider and starts tracking; destroy undoes
     * both.
     */
    private fun initKeyboardListener(activityContext: FragmentActivity) {
        KeyboardUtils.setAdjustNothing(activityContext)

        keyboardHeightProvider = KeyboardHeightProvider(activityContext)
        val listener = object : KeyboardHeightProvider.KeyboardListener {
            override fun onHeightChanged(height: Int) {
                // A report is accepted only if it is positive, differs from the stored value for
                // the orientation and is at least the raw constant 300. Example in portrait with
                // 600 stored: a report of 840 is saved under keyboard.prefs.height, kept in
                // defaultKeyboardHeight and applied to the container, while a report of 250 is
                // ignored.
                if (height > 0 && height != keyboardHeightForOrientation && height >= OVERLAY_HEIGHT_DEFAULT) {
                    //сохраним измененную под новую клавиатуру высоту, что бы при повторном открытии использовать её
                    prefs?.edit()?.putInt(prefKeyForOrientation, height)?.apply()

                    setKeyboardHeightForOrientation(height)
                    updateKeyboardHeight(height)
                }
            }
        }
        keyboardHeightListener = listener

        keyboardHeightProvider?.apply {
            addKeyboardListener(listener)
            startTracking()
        }
    }

    /**
     * For a known id, the new Action is pushed into the existing processor so current subscribers
     * see the change. A new id gets a processor seeded with the action.
     */
    private fun createOrUpdateAction(action: Action) {
        if (actions.containsKey(action.id)) {
            actions[action.id]?.onNext(action)
        } else {
            actions[action.id] = io.reactivex.processors.BehaviorProcessor.createDefault(action)
        }
    }

    /**
     * Without an active handler, only the flag is cleared. With animation the container becomes
     * INVISIBLE, which keeps its space during the 200 ms fly-out, instead of going GONE at once.
     * Neither branch clears the flag or activeHandler itself.
     */
    private fun dismissOverlay(needAnimation: Boolean) {
        val handlerOverlayMap = activeHandler ?: run {
            isKeyboardOverlayShown = false
            return
        }
        val keyboardOverlay = handlerOverlayMap.second
        if (needAnimation) {
            overlayContainer?.visibility = View.INVISIBLE
            keyboardOverlay.dismissWithAnimation(OVERLAY_ANIMATION_DURATION_FLY_OUT.toLong())
        } else {
            overlayContainer?.visibility = View.GONE
            keyboardOverlay.dismiss()
        }
    }

    /**
     * Posts the hide to the UI thread; hideInfoSafely logs any exception instead of letting it
     * propagate.
     */
    private fun scheduleHideInfo() {
        ThreadingUtils.runOnUIThread(::hideInfoSafely)
    }

    private fun hideInfoSafely() {
        try {
            hideInfo()
        } catch (throwable: Exception) {
            CrashCollector.logException(throwable)
        }
    }

    /**
     * A handler that does not use the overlay just has showKeyboardOverlay called; the flag is
     * then set and its selection toggled. For overlay handlers there are three cases. With nothing
     * shown, the overlay opens without animation. A second click on the active handler's class
     * returns to the system keyboard. A different class replaces the open overlay with the fly-in
     * animation. Example: when a non-overlay action sets the flag before any overlay was shown,
     * the next overlay click takes the replace branch, dismissOverlay only clears the flag, and
     * the overlay opens animated.
     */
    fun onClickAction(id: Long) {
        val action = actions[id]?.value ?: return
        val handler = action.handler
        if (!handler.isUsingOverlay) {
            handler.showKeyboardOverlay()
            isKeyboardOverlayShown = true
            switchActionSelectedState(id)
            return
        }
        if (!isKeyboardOverlayShown) {
            showOverlay(handler, id, false)
        } else {
            // Handlers are matched by class here, whereas performKeyboardAction compares their
            // type.
            val actionType = activeHandler?.first?.javaClass
            if (actionType == handler.javaClass) {
                focus()
                showKeyboard()
                activeHandler?.second?.dismiss()
                isKeyboardOverlayShown = false
            } else {
                dismissOverlay(false)
                showOverlay(handler, id, true)
            }
        }
    }

    /**
     * With an overlay shown, a tap on the input closes it with animation; otherwise the empty
     * container is shown below the input at its current height.
     */
    private fun onInputClicked() {
        if (isKeyboardOverlayShown) {
            dismissOverlay(true)
        } else {
            overlayContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces only the first occurrence, and emits only when oldId is present. Replacing 7 with
     * 12 turns [3, 7, 9] into [3, 12, 9]; a missing id leaves the list and its subscribers
     * untouched.
     */
    private fun replaceActionInList(list: io.reactivex.processors.BehaviorProcessor<List<Long>>, oldId: Long, newId: Long) {
        val currentList = list.value ?: return
        val replaceList = currentList.toMutableList()
        val index = replaceList.indexOf(oldId)
        if (index >= 0) {
            replaceList[index] = newId
            list.onNext(replaceList)
        }
    }

    /**
     * The text is always updated, but the show animation and the 2-second auto-hide start only
     * when the line was GONE. A second call 1 s after the first only changes the text, and the
     * line still hides 2 s after the first call.
     */
    private fun showInfo(text: String) {
        val info = info ?: return
        info.text = text
        if (info.visibility != GONE) return
        AnimationUtils.animateViewVisibility(info, View.VISIBLE)
        info.postDelayed({ scheduleHideInfo() }, TimeUnit.SECONDS.toMillis(INFO_SHOW_TIME_LIMIT_IN_SEC))
    }

    /**
     * The handler builds the overlay and its fragment is added synchronously. Then the state is
     * recorded and the close callback registered, and only after that is the action marked
     * selected and the container sized. When the overlay closes, the callback flips the selection
     * back and clears the flag.
     */
    private fun showOverlay(handler: IKeyboardActionHandler, id: Long, needAnimation: Boolean) {
        val keyboard = handler.showKeyboardOverlay()
        addOverlay(keyboard.overlayFragment)
        isKeyboardOverlayShown = true
        activeHandler = handler to keyboard
        keyboard.setOnClose {
            switchActionSelectedState(id)
            isKeyboardOverlayShown = false
        }
        switchActionSelectedState(id)
        updateKeyboardHeight(keyboardHeightForOrientation)

        if (!needAnimation) return

        // With animation, the fragment's view starts transparent and 300 pixels lower, then slides
        // up and fades in over 200 ms. If there is no view, nothing is animated.
        val view = activeHandler?.second?.overlayFragment?.view ?: return
        view.alpha = 0f
        view.translationY = OVERLAY_HEIGHT_DEFAULT.toFloat()
        ViewCompat.animate(view)
            .translationY(0f)
            .alpha(1f)
            .setDuration(OVERLAY_ANIMATION_DURATION_FLY_IN.toLong())
    }

    /**
     * Toggles rather than sets, so opening and closing calls must pair up. The same Action object
     * is re-emitted after the change.
     */
    private fun switchActionSelectedState(id: Long) {
        val currentAction = actions[id]?.value ?: return
        val actionObject = actions[id] ?: return
        currentAction.selected = !currentAction.selected
        actionObject.onNext(currentAction)
    }

    /**
     * Does nothing before the layout exists. New LinearLayout params replace the old ones, so
     * margins or weight from XML are dropped; only width MATCH_PARENT and the given height remain.
     */
    private fun updateKeyboardHeight(height: Int) {
        root ?: return
        overlayContainer?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Returns false and changes nothing if an action with the handler's type already exists. In
     * portrait the id is appended to the bottom list. In landscape it is appended to end when end
     * has ids; otherwise, if start has ids, they move to end together with the new one and start
     * is cleared; otherwise the new id goes alone into start. Example: in landscape with start [A]
     * and end empty, adding B gives end [A, B] and an empty start.
     */
    fun addKeyboardAction(handler: IKeyboardActionHandler, @DrawableRes icon: Int?, text: String?): Boolean {
        val action = Action(handler, icon, text, actionIconColor, disabledActionIconColor, actionsVisibleState)
        if (actions.containsKey(action.id)) {
            return false
        }
        createOrUpdateAction(action)
        val startIds = startList.value
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (portrait) {
            val bottomIds = bottomList.value
            bottomList.onNext(bottomIds?.plus(action.id))
        } else {
            val endIds = endList.value
            if (!endIds.isNullOrEmpty()) {
                endList.onNext(endIds.plus(action.id))
            } else if (!startIds.isNullOrEmpty()) {
                endList.onNext(startIds.plus(action.id))
                startList.onNext(emptyList())
            } else {
                startList.onNext(listOf(action.id))
            }
        }
        return true
    }

    /**
     * Completes the id lists and eventFlow, detaches the IME back listener and the height
     * listener, stops tracking and disposes the subscriptions. That includes the lifecycle
     * subscription that calls this method on DESTROYED.
     */
    fun destroy() {
        startList.onComplete()
        endList.onComplete()
        bottomList.onComplete()

        eventProcessor.onComplete()

        input?.clearOnEditTextImeBackListener()
        keyboardHeightListener?.let {
            keyboardHeightProvider?.removeKeyboardListener(it)
        }
        keyboardHeightProvider?.stopTracking()
        keyboardHeightProvider = null

        compositeDisposable.dispose()
    }

    /**
     * Убирает нижнюю панель редактирования, но не убирает системную клавиатуру при наличии фокуса
     */
    fun dismissCurrentOverlay() {
        // Does nothing unless the flag is set; activeHandler is left as it was.
        if (isKeyboardOverlayShown) {
            activeHandler?.second?.dismiss()
            overlayContainer?.visibility = View.GONE
            isKeyboardOverlayShown = false
        }
    }

    /**
     * Only hides the system keyboard; the overlay and the container are left as they are.
     */
    fun dismissSystemKeyboard() {
        input?.let { KeyboardUtils.hideKeyboard(it) }
    }

    /**
     * Убирает нижнюю панель редактирования и закрывает системную клавиатуру
     */
    fun dismissSystemKeyboardAndOverlay() {
        // The container is hidden here even when no overlay is flagged, which
        // dismissCurrentOverlay alone would not do.
        input?.let { KeyboardUtils.hideKeyboard(it) }
        overlayContainer?.visibility = View.GONE
        dismissCurrentOverlay()
    }

    /**
     * Goes through setText, so the TextWatcher emits TEXT_CHANGED and refreshes the send button.
     */
    fun dropInput() {
        input?.setText(EMPTY_TEXT)
    }

    /**
     * These return the EditText's own results, or null when there is no input.
     */
    fun focus() = input?.requestFocus()
    fun unfocus() = input?.clearFocus()
    /**
     * Returns the raw text, not trimmed as it is on send.
     */
    open fun getText(): String = input?.text?.toString() ?: EMPTY_TEXT
    fun hasKeyboardAction(type: KeyboardActionType) = actions.containsKey(type.id)

    /**
     * Unlike dismissSystemKeyboard, this acts only when the input has focus and is attached to a
     * window.
     */
    fun hideKeyboard() {
        val input = input ?: return
        if (input.hasFocus() && input.windowToken != null) {
            context?.hideContextKeyboard(input.windowToken)
        }
    }

    fun hideAdditionalInfo() {
        additionalInfo?.visibility = View.GONE
    }

    /**
     * Reverses the visibility swap made by showSnackBar.
     */
    fun hideSnackBar() {
        bottomActionList?.visibility = VISIBLE
        snackBar?.visibility = GONE
        content?.visibility = VISIBLE
    }

    /**
     * Resizes the container to the stored height for the new orientation. The action lists are
     * moved separately, by swapActionsList.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateKeyboardHeight(keyboardHeightForOrientation)
    }

    fun onPause() = keyboardHeightProvider?.onPause()

    /**
     * Forwarded, with the host activity, to the last shown overlay; dropped when there is no
     * activity or no handler.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val activity = context.getActivity() ?: return
        activeHandler?.second?.onRequestPermissionsResult(requestCode, permissions, grantResults, activity)
    }

    fun onResume() = keyboardHeightProvider?.onResume()

    /**
     * Метод управления действиями над клавиатурой.
     * Важно: если нужно открыть одну вкладку панели и закрыть другую - вызов performKeyboardAction переключит вкладку и закроет старую.
     */
    fun performKeyboardAction(handler: IKeyboardActionHandler) {
        // Asking for the type already shown does nothing. Otherwise any open overlay is dismissed
        // and the new one opens without animation, using the type id to mark its action selected.
        // If no action has that id, selection is skipped.
        if (activeHandler?.first?.type == handler.type && isKeyboardOverlayShown) {
            return
        }
        dismissCurrentOverlay()
        showOverlay(handler, handler.type.id, false)
    }

    fun setBackspaceVisibility(visible: Boolean) {
        backspace?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Same effect as setting the hint property.
     */
    fun setHint(hint: CharSequence) {
        input?.hint = hint
    }

    @JvmOverloads
    fun setParams(
        /** тип вводимых данных */
        inputParams: InputParams? = null,
        /** символы, которые разрешены для ввода */
        whiteList: HashSet<Int>? = null,
        /** минимальное число символов */
        minLength: Int? = null,
        /** максимальное число символов */
        maxLength: Int? = null,
        /** число строк, до которого поле ввода может растягиваться по вертикали */
        maxLines: Int? = null,
        /** иконка кнопки "отправить" */
        sendIcon: Int? = null,
        /** делать ли IME в режиме инкогнито */
        incognito: Boolean? = null,
        /** убирать или нет окно IME после отправки сообщения */
        hideInputAfterSending: Boolean? = null,
        /** сбрасывать, или нет строку ввода после отправки сообщения */
        dropInputAfterSending: Boolean? = null,
        /** показывать или нет оставшееся количество символов для ввода */
        showInputLimit: Boolean? = null,
        /** цвет фона (R.color...) */
        backgroundColor: Int? = null,
        /** цвет текста (R.color...) */
        textColor: Int? = null,
        /** цвет текста плейсхолдера (R.color...) */
        hintColor: Int? = null,
        /** цвет иконок основных действий (R.color...) */
        actionIconColor: Int? = null,
        /** цвет неактивной иконки основных действий (R.color...) */
        disabledActionIconColor: Int? = null,
        /** цвет текста основных действий (R.color...) */
        actionTextColor: Int? = null,
        /** цвет текста активированного основного действия (R.color...) */
        actionTextSelectedColor: Int? = null,
        /** цвет кнопки отправки в активном состоянии для принятия данных (R.color...) */
        sendButtonEnableColor: Int? = null,
        /** цвет кнопки отправки в неактивном состоянии (R.color...) */
        sendButtonDisableColor: Int? = null,
        /** состояние кнопок действий */
        actionsVisibleState: Boolean? = null,
        /** тип вводимых данных, под именем, которым его задаёт чат */
        params: InputParams? = null,
        /** символы, которые разрешены для ввода, под именем, которым их задаёт чат */
        charFilter: HashSet<Int>? = null,
        /** минимальное число строк поля ввода */
        minLines: Int? = null,
        /** максимальное число символов, под именем, которым его задаёт чат */
        maxCharacterLimit: Int? = null,
        /** интервал выравнивания сообщений в секундах */
        messageLevelingIntervalSec: Int? = null,
        /** показывать или нет счётчик символов, под именем, которым его задаёт чат */
        showCounter: Boolean? = null,
        /** включён ли перевод сообщений */
        isMttEnabled: Boolean? = null,
        /** доступен ли перевод сообщений */
        isMttAvailable: Boolean? = null,
        /** показывать или нет кнопку переключения перевода */
        showToggleMttButton: Boolean? = null,
        /** цвет кнопок вложений (R.color...) */
        attachBgColor: Int? = null,
        /** цвет переднего плана счётчика (R.color...) */
        counterForegroundColorRes: Int? = null,
        /** цвет фона счётчика (R.color...) */
        counterBackgroundColorRes: Int? = null,
        /** цвет текста счётчика (R.color...) */
        counterTextColorRes: Int? = null,
        /** включён ли режим невидимки */
        isGhostModeActive: Boolean? = null
    ) {
        inputParams?.let { inputType = it.id }
        whiteList?.let { this.whiteList = it }
        minLength?.let { this.minLength = it }
        maxLength?.let { this.maxLength = it }
        maxLines?.let { this.maxLines = it }
        sendIcon?.let { this.sendIcon = it }
        incognito?.let { this.incognito = it }
        hideInputAfterSending?.let { this.hideInputAfterSending = it }
        dropInputAfterSending?.let { this.dropInputAfterSending = it }
        showInputLimit?.let { this.showInputLimit = it }
        backgroundColor?.let { this.backColor = it }
        textColor?.let { this.textColor = it }
        hintColor?.let { this.hintColor = it }
        actionIconColor?.let { this.actionIconColor = it }
        disabledActionIconColor?.let { this.disabledActionIconColor = it }
        actionTextColor?.let { this.actionTextColor = it }
        actionTextSelectedColor?.let { this.actionTextSelectedColor = it }
        sendButtonEnableColor?.let { this.sendButtonEnableColor = it }
        sendButtonDisableColor?.let { this.sendButtonDisableColor = it }
        actionsVisibleState?.let { this.actionsVisibleState = it }
        params?.let { inputType = it.id }
        charFilter?.let { this.whiteList = it }
        minLines?.let { this.minLines = it }
        maxCharacterLimit?.let { this.maxLength = it }
        messageLevelingIntervalSec?.let { this.messageLevelingIntervalSec = it }
        showCounter?.let { this.showInputLimit = it }
        isMttEnabled?.let { this.isMttEnabled = it }
        isMttAvailable?.let { this.isMttAvailable = it }
        showToggleMttButton?.let { this.showToggleMttButton = it }
        // actionIconColor reaches only actions created afterwards; existing Action objects keep
        // the colors they were built with.
        attachBgColor?.let { this.actionIconColor = it }
        counterForegroundColorRes?.let { this.counterForegroundColor = it }
        counterBackgroundColorRes?.let { this.counterBackgroundColor = it }
        counterTextColorRes?.let { this.counterTextColor = it }
        isGhostModeActive?.let { this.isGhostModeActive = it }
        // setup re-applies every setting, so each call rebuilds the input filters and refreshes
        // the send button.
        setup()
    }

    /**
     * Send is enabled when the trimmed length lies within minLength..maxLength; empty text also
     * needs minLength of 0 or less. With minLength 0 an empty input enables send; with minLength
     * 1, "   " trims to empty and disables it. The enabled state, the alpha of 1 or 0.6 and the
     * tint color all follow the same result.
     */
    private fun setupSendButtonState() {
        val input = input?.text?.toString() ?: ""

        val length = input.trim()
        val valid = (!length.isEmpty() || minLength <= 0) && length.length >= minLength && length.length <= maxLength
        val color = if (valid) sendButtonEnableColor else sendButtonDisableColor

        btnMainAction?.isEnabled = valid
        btnMainAction?.alpha = if (valid) ENABLED_ALPHA else DISABLED_ALPHA
        val colors = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        btnMainAction?.let {
            ImageViewCompat.setImageTintList(it, colors)
        }
    }

    open fun setText(text: CharSequence) {
        input?.setText(text)
        input?.setSelection(text.length)
    }

    /**
     * Pushes the current settings into the views. Public fields changed directly take effect only
     * when this runs again.
     */
    fun setup() {
        root?.setBackgroundColor(ContextCompat.getColor(context, backColor))
        info?.setTextColor(ContextCompat.getColor(context, hintColor))

        input?.setTextColor(ContextCompat.getColor(context, textColor))
        input?.setHintTextColor(ContextCompat.getColor(context, hintColor))
        // Extract UI and fullscreen IME are always off; incognito also asks the IME not to learn
        // from typing.
        val imeOption = if (incognito) {
            EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        } else {
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        }
        input?.imeOptions = imeOption
        // The stored id must match an InputParams entry, or first throws.
        input?.setInputType(InputParams.values().first { it.id.equals(inputType) }.value)

        input?.setMaxLines(maxLines)
        if (minLines > 0) {
            input?.setMinLines(minLines)
        }
        // Example: a lineHeight of 48 px with maxLines 4 caps the input at 192 px.
        input?.setMaxHeight((input?.lineHeight ?: 0) * maxLines)

        // For phone input, only digit keys are accepted.
        if (inputType == InputParams.PHONE_NUMBER.id) {
            input?.keyListener = DigitsKeyListener.getInstance(DIGITS)
        }

        // Пропускает только символы из whiteList, об остальных показывает подсказку
        val inputFilters = arrayOf(InputFilter.LengthFilter(maxLength), object : InputFilter {

            // Filters run in array order, so this one sees what LengthFilter let through.
            // Returning null keeps the input unchanged, which happens with an empty whiteList,
            // with null text, or when every code point is allowed. Walking by code point keeps
            // surrogate pairs together. Each disallowed code point is collected once and reported:
            // one gives the single-symbol message with that symbol, more give the plural message.
            // Example: with only digits allowed, "1a2b" returns "12" and shows the plural message.
            override fun filter(sequence: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (whiteList.isEmpty() || sequence == null) {
                    return null
                }
                val illegalSymbols = mutableListOf<Int>()
                val filteredSequenceBuilder = StringBuilder(end - start)
                var filteredSequence: CharSequence = filteredSequenceBuilder
                var i = start
                while (i < end) {
                    var cp = Character.codePointAt(sequence, i)
                    val chars = Character.toChars(cp)
                    if (whiteList.contains(cp)) {
                        filteredSequenceBuilder.append(chars)
                    } else {
                        if (illegalSymbols.contains(cp).not()) {
                            illegalSymbols.add(cp)
                        }
                    }

                    i += Character.charCount(cp)
                }
                if (illegalSymbols.size > 0) {
                    val text = if (illegalSymbols.size == 1) {
                        L10n.localize("message_panel_info_illegal_symbol", StringBuilder().appendCodePoint(illegalSymbols[0]).toString())
                    } else {
                        L10n.localize("message_panel_info_illegal_symbols")
                    }
                    showInfo(text)
                }
                if (illegalSymbols.isEmpty()) {
                    return null
                }

                // For a Spanned source, spans are copied onto the filtered text. Any exception
                // while copying is swallowed, and the text is returned anyway.
                if (sequence is Spanned) {
                    val sp = SpannableString(filteredSequence)
                    runCatching {
                        TextUtils.copySpansFrom(sequence, start, filteredSequenceBuilder.length, null, sp, 0)
                    }
                    filteredSequence = sp
                }
                return filteredSequence
            }
        })

        input?.filters = inputFilters
        // The counter's visibility follows showInputLimit. Its text color falls back to hintColor,
        // and with no counterBackgroundColor the current background is left unchanged.
        limit?.let {
            it.setVisibilityCompat(showInputLimit)
        }
        limit?.setTextColor(ContextCompat.getColor(context, counterTextColor ?: hintColor))
        counterBackgroundColor?.let { limit?.setBackgroundColor(ContextCompat.getColor(context, it)) }
        // Every stored action gets enabled from actionsVisibleState and is re-emitted, so the
        // lists redraw it.
        for ((id, actionSubject) in actions) {
            val action = actionSubject.value ?: continue
            action.enabled = actionsVisibleState
            actionSubject.onNext(action)
        }

        // Refreshing the send state last applies the new limits and colors to the current text.
        btnMainAction?.setImageResource(sendIcon)
        setupSendButtonState()
    }

    /**
     * Drops any overlay, shows the container and focuses the input with the system keyboard.
     */
    fun showKeyboard() {
        dismissCurrentOverlay()
        overlayContainer?.visibility = View.VISIBLE
        input?.focusAndShowKeyboard()
    }

    /**
     * Shows the banner above the input with the given text; its close button hides it again and
     * emits ADDITIONAL_INFO_CLOSE_BTN_CLICK.
     */
    fun showAdditionalInfo(text: CharSequence) {
        additionalInfoText?.text = text
        additionalInfo?.visibility = View.VISIBLE
    }

    /**
     * Hides the system keyboard and the overlay first, then shows the bar with the lambda as its
     * click listener.
     */
    fun showSnackBar(title: String?, button: String?, click: () -> Unit) {
        dismissSystemKeyboardAndOverlay()
        showSnackBar(title, button, View.OnClickListener { click() })
    }

    /**
     * Without a title, the button is centered and given weight 1, and the whole bar takes the
     * click; with a title, only the button does. The bar then replaces the bottom action list and
     * the content area until hideSnackBar.
     */
    private fun showSnackBar(title: String?, button: String?, click: View.OnClickListener) {
        snackBarButton?.text = button
        snackBarTitle?.visibility = if (TextUtils.isEmpty(title)) GONE else VISIBLE
        if (TextUtils.isEmpty(title)) {
            snackBarButton?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            val params = snackBarButton?.layoutParams as LinearLayoutCompat.LayoutParams
            params.weight = 1f
            snackBar?.setOnClickListener(click)
        } else {
            snackBarTitle?.text = title
            snackBarButton?.setOnClickListener(click)
        }
        bottomActionList?.visibility = GONE
        snackBar?.visibility = VISIBLE
        content?.visibility = GONE
    }

    /**
     * Moves ids between the bottom list, used in portrait, and the end list, used in landscape;
     * start is never touched. Example: with bottom [1, 2], ORIENTATION_LANDSCAPE gives end [1, 2]
     * and an empty bottom. Any other value moves end back to bottom.
     */
    fun swapActionsList(orientation: Int) {

        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        val actionIds = if (isLandscape) bottomList.value else endList.value
        if (isLandscape) {
            endList.onNext(actionIds)
            bottomList.onNext(emptyList())
        } else {
            bottomList.onNext(actionIds)
            endList.onNext(emptyList())
        }
    }

    /**
     * Puts a new handler's action into the slot of switchedActionType in every list where that id
     * appears, keeping its position. If that type was never added, it falls back to
     * addKeyboardAction. If the new handler has the same type, its Action updates the existing
     * processor and the lists keep the same id.
     */
    fun switchKeyboardAction(
        switchedActionType: KeyboardActionType,
        handler: IKeyboardActionHandler,
        @DrawableRes icon: Int?,
        text: String?
    ) {
        if (!actions.containsKey(switchedActionType.id)) {
            addKeyboardAction(handler, icon, text)
            return
        }
        val action = Action(handler, icon, text, actionIconColor, disabledActionIconColor, actionsVisibleState)
        createOrUpdateAction(action)
        replaceActionInList(startList, switchedActionType.id, action.id)
        replaceActionInList(endList, switchedActionType.id, action.id)
        replaceActionInList(bottomList, switchedActionType.id, action.id)
    }

    companion object {
        /**
         * Defaults that init applies when an attribute is missing or no attrs are given.
         */
        private val PARAMS_DEFAULT_INPUT_TYPE = InputParams.SINGLELINE_TEXT.id
        private const val PARAMS_DEFAULT_MIN_LENGTH = 0
        private const val PARAMS_DEFAULT_MAX_LENGTH = Int.MAX_VALUE
        private const val PARAMS_DEFAULT_MAX_LINES = 1

        private val PARAMS_DEFAULT_SEND_ICON = R.drawable.ic_airplane
        private const val PARAMS_DEFAULT_INCOGNITO = false
        private const val PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING = true
        private const val PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING = true

        private const val PARAMS_DEFAULT_SHOW_INPUT_LIMIT = false

        private val PARAMS_DEFAULT_BACKGROUND_COLOR = R.color.elevation_08dp
        private val PARAMS_DEFAULT_TEXT_COLOR = R.color.on_surface_high

        private val PARAMS_DEFAULT_HINT_COLOR = R.color.labels_tertiary

        private val PARAMS_DEFAULT_ACTION_ICON_COLOR = R.color.labels_secondary
        private val PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR = R.color.labels_quaternary
        private val PARAMS_DEFAULT_ACTION_TEXT_COLOR = PARAMS_DEFAULT_ACTION_ICON_COLOR
        private val PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR = PARAMS_DEFAULT_ACTION_TEXT_COLOR
        private val PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR = R.color.labels_primary
        private val PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR = PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR

        private const val PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE = true

        /**
         * SharedPreferences file and keys for the stored keyboard heights, one key per
         * orientation.
         */
        private const val KEYBOARD_PREFS_KEY = "keyboard.prefs"
        private const val KEYBOARD_PREFS_HEIGHT = "keyboard.prefs.height"
        private const val KEYBOARD_PREFS_HEIGHT_LAND = "keyboard.prefs.height.land"

        /**
         * Durations in milliseconds for the overlay fly-in and fly-out.
         */
        private const val OVERLAY_ANIMATION_DURATION_FLY_IN = 200
        private const val OVERLAY_ANIMATION_DURATION_FLY_OUT = 200
        /**
         * Used as dp through px for the default height, and as a raw value for the minimum
         * accepted reported height and for the fly-in offset in pixels.
         */
        private const val OVERLAY_HEIGHT_DEFAULT = 300

        /**
         * Send button alpha for invalid and for valid text.
         */
        private const val DISABLED_ALPHA = 0.6f
        private const val ENABLED_ALPHA = 1f
        /**
         * Seconds the info line stays visible before the hide is scheduled.
         */
        private const val INFO_SHOW_TIME_LIMIT_IN_SEC = 2L
        /**
         * Characters accepted for phone-number input.
         */
        private const val DIGITS = "0123456789"

        private const val EMPTY_TEXT = ""
    }

    /**
     * The paired text is the full input for TEXT_CHANGED, the trimmed input for SEND_BUTTON_CLICK,
     * and empty for ADDITIONAL_INFO_CLOSE_BTN_CLICK.
     */
    enum class MessagePanelEvent { TEXT_CHANGED, SEND_BUTTON_CLICK, ADDITIONAL_INFO_CLOSE_BTN_CLICK }

    /**
     * The backspace key of the keyboard overlays: deletes one character on touch, then repeats
     * after 300 ms (BackspaceDeletingRunnable) until the finger lifts or leaves the key.
     */
    class BackspaceTouchListener(val messagePanel: MessagePanel) : View.OnTouchListener {
        /**
         * stopped is cleared on each press and set by release; repeatCount restarts at 1 with each
         * press.
         */
        var stopped: Boolean = false
        var repeatCount: Int = 0
        /**
         * One runnable per listener, so removeCallbacks in release cancels exactly what
         * ACTION_DOWN posted.
         */
        private val repeat = BackspaceDeletingRunnable(this, messagePanel)

        /**
         * A press marks the view pressed, sends one delete key-down to the input and posts the
         * repeat on the input's handler. Every event is consumed by returning true.
         */
        override fun onTouch(view: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    stopped = false
                    messagePanel.input?.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
                    repeatCount = 1
                    messagePanel.input?.postDelayed(repeat, 300L)
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> release(view)
            }
            // Coordinates are relative to the view, so a finger sliding off stops deletion; with a
            // width of 96, an x of 120 releases.
            if (event.x < 0 || event.y < 0 || event.x > view.width || event.y > view.height) {
                release(view)
            }
            return true
        }

        /**
         * Clears the pressed state, sets stopped and removes the pending repeat post.
         */
        private fun release(view: View) {
            view.isPressed = false
            stopped = true
            messagePanel.input?.removeCallbacks(repeat)
        }
    }
}
