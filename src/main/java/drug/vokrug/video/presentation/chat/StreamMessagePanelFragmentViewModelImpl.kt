/*
 * Drives the chat input panel under a video stream: plain comments, and text-to-speech comments
 * that carry a diamond donation. Each visual element is fed by its own RxJava processor, which the
 * fragment subscribes to, while the fragment calls back into the `override` methods on taps, text
 * edits and back presses. A few atomic flags and plain fields hold the panel state that the
 * handlers share. The panel switches between text mode and amount mode: `showInputDiamondAmount`
 * enters amount mode, and `hideInputDiamondAmount` or `applyDonat` leave it. `trySendMessage`
 * either sends through the stream use cases or opens the shop when the balance is below the chosen
 * donation.
 */
package drug.vokrug.video.presentation.chat

import android.animation.ValueAnimator
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.eventAsFlowable
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.px
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingTypes
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The text-to-speech switch appears only after the min-price flow in `init` reports a nonzero
 * price and the config flag is on. Until then, calls that check `ttsAvailability` do nothing.
 */
class StreamMessagePanelFragmentViewModelImpl(
    private val pref: IPrefsUseCases,
    private val userUseCases: IUserUseCases,
    private val billingUseCases: IBillingUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val balanceRepository: IBalanceRepository,
    private val commandNavigator: ICommandNavigator,
    configUseCases: IConfigUseCases,
    private val streamId: Long,
    private val resourcesProvider: IResourcesProvider
) : ViewModel(), IStreamMessagePanelFragmentViewModel {

    /**
     * Each string is one donation preset for the showcase. For example, showcase [10, 50, 100]
     * with a balance of 30 gives ["10", "50", "130"]. An empty showcase gives an empty array.
     */
    override fun getValuesOfShowcase(): Array<String> {
        val balance = balanceRepository.getBalance().diamonds
        val showcase = config.ttsConfig.ttsShowcase
        // The last preset also includes the user's current diamond balance
        return showcase.mapIndexed { index, value ->
            if (index == showcase.size - 1) {
                "${value + balance}"
            } else {
                "$value"
            }
        }.toTypedArray()
    }

    /**
     * This is evaluated on every access, so an A/B test change takes effect on the next
     * `purchased()` call.
     */
    private val replenishmentBsEnabled: Boolean
        get() = userUseCases.currentUserActiveAbTest.contains(AbTest.Active.REPLENISHMENT_BOTTOM_SHEET_AVAILABLE)

    /**
     * This is the switch state that the user toggles. `changeDiamondShowcaseVisibility` reads it
     * to decide whether the cost chip should follow the showcase.
     */
    private var ttsEnabled = AtomicBoolean(false)
    /**
     * Only the price flow in `init` sets this, and only to true. It guards `ttsDisable` and
     * `hideInputDiamondAmount`.
     */
    private var ttsAvailability = AtomicBoolean(false)
    /**
     * This is flipped on every `changeDiamondShowcaseVisibility` call, so it has to stay in step
     * with the animations sent to the view.
     */
    private var diamondsShowcaseWrapperVisible = AtomicBoolean(false)
    /**
     * This is true while the input takes a diamond amount instead of comment text. It switches the
     * branches of `onTextChanged` and `onBackPressed`.
     */
    private var inputDiamondAmountShown = AtomicBoolean(false)

    /**
     * This has no default value, so subscribers receive nothing until `showKeyboard` emits.
     */
    private val keyboardViewStateProcessor = io.reactivex.processors.BehaviorProcessor.create<KeyboardViewState>()
    /**
     * This holds the donation attached to the next message, and 0 means a plain comment. Being a
     * Behavior processor with a default, its value is never null here.
     */
    private val diamondsAmountProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(0L)
    private val sendBtnViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(SendBtnViewState())
    private val ttsSwitchBtnViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(TtsSwitchViewState())
    private val messageCostBtnViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(MessageCostBtnViewState())
    private val applyBtnViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(ApplyBtnViewState())
    /**
     * This starts in text mode with the comment hint. The same settings are rebuilt in
     * `inputDefaultSetting` and `onTextChanged`.
     */
    private val inputViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(
        InputViewState(
            hint = L10n.localize("stream_comment"),
            charCountInputVisibility = View.GONE,
            imeOptions = EditorInfo.IME_ACTION_SEND,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
    )
    /**
     * This is a Publish processor, so a late subscriber never replays an old animator. Each
     * emitted state carries a fresh `ValueAnimator`.
     */
    private val diamondShowcaseViewStateProcessor = io.reactivex.processors.PublishProcessor.create<DiamondsShowcaseViewState>()
    private val backBtnViewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(BackBtnViewState())
    /**
     * This is published, not replayed, so a tooltip shows only to whoever is subscribed when it
     * fires.
     */
    private val toolTipViewStateProcessor = io.reactivex.processors.PublishProcessor.create<ToolTipViewState>()

    /**
     * This holds the price reported by the stream flow. It is the hint, the preset amount on
     * enabling, and the lower bound for `applyDonat`.
     */
    private var minTtsPrice = AtomicInteger(0)
    /**
     * This is recomputed each time amount mode opens, so it tracks the balance at that moment.
     */
    private var maxTtsPrice = AtomicInteger(0)
    /**
     * This is the parsed number from amount mode. It is 0 for empty input and `Int.MAX_VALUE` for
     * digits that overflow an Int.
     */
    private var typedDonat = 0
    /**
     * This keeps the comment text while the input shows the amount, so `inputDefaultSetting` can
     * put it back.
     */
    private var typedText = ""
    /**
     * This records the balance at the moment the shop is opened for a short balance.
     */
    private var oldUserDiamondBalance = 0L
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * The counters are read once at construction and then written back to prefs on every
     * increment. They are cast through `Number` because the prefs getter is untyped.
     */
    private var tryTtsCountPref: Int = (pref[TRY_TTS_SHOW_COUNT, 0] as Number).toInt()
    private var enableTtsCountPref: Int = (pref[ENABLE_TTS_SHOW_COUNT, 0] as Number).toInt()
    /**
     * This parsed streaming config supplies TTS presets, prices, the enable flag and the
     * post-purchase send delay.
     */
    private val config = configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    /**
     * This converts `SHOWCASE_HEIGHT` with `px` on each access. It is the full height that the
     * showcase animation runs to or from.
     */
    private val diamondsShowcaseHeight: Int
        get() = resourcesProvider.getContext().px(SHOWCASE_HEIGHT)

    var streamInfo: StreamInfo? = null
    /**
     * This gives a plural-aware hint for the current minimum price, and it is re-localized on each
     * read.
     */
    private val minTtsPriceString: String
        get() = L10n.localizePlural("from_diamond", minTtsPrice.get())

    /**
     * Both subscriptions live in `compositeDisposable` and end in `onCleared`.
     */
    init {
        compositeDisposable.add(
            streamUseCases.getStreamMinTtsPriceFlow(streamId)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { price: Long ->
                    val enabled = (price != 0.toLong() && config.ttsConfig.ttsEnabledV30)
                    // A later zero price does not reset `minTtsPrice` or `ttsAvailability`; it
                    // only hides the switch.
                    if (enabled) {
                        this.minTtsPrice.set(price.toInt())
                        this.ttsAvailability.set(true)
                    }
                    val viewState = TtsSwitchViewState(
                        visibility = enabled.toVisibility()
                    )
                    ttsSwitchBtnViewStateProcessor.onNext(viewState)
                }
        )

        // The stream info only feeds the private/public label in statistics. While it is null,
        // every label reads "public".
        compositeDisposable.add(
            streamUseCases.getStreamInfoMaybe(streamId)
                .subscribeWithLogError { info ->
                    streamInfo = info
                }
        )
    }

    override fun getApplyBtnViewStateFlow(): io.reactivex.Flowable<ApplyBtnViewState> = applyBtnViewStateProcessor

    override fun getBackBtnViewStateFlow(): io.reactivex.Flowable<BackBtnViewState> = backBtnViewStateProcessor

    /**
     * This drops the balance value and signals only that the balance changed.
     */
    override fun getBalanceUpdatesFlow(): io.reactivex.Flowable<Unit> = balanceRepository.listenBalance().map { Unit }

    /**
     * This is the current donation as text, for example "0" when TTS is off.
     */
    override fun getDiamondAmount() = "${diamondsAmountProcessor.value}"

    override fun getDiamondAmountFlow(): io.reactivex.Flowable<String> = diamondsAmountProcessor.map { it.toString() }

    override fun getDiamondsShowcaseViewStateFlow(): io.reactivex.Flowable<DiamondsShowcaseViewState> = diamondShowcaseViewStateProcessor

    override fun getInputViewStateFlow(): io.reactivex.Flowable<InputViewState> = inputViewStateProcessor

    override fun getKeyboardViewStateFlow(): io.reactivex.Flowable<KeyboardViewState> = keyboardViewStateProcessor

    override fun getMessageCostBtnViewStateFlow(): io.reactivex.Flowable<MessageCostBtnViewState> = messageCostBtnViewStateProcessor

    override fun getSendBtnViewStateFlow(): io.reactivex.Flowable<SendBtnViewState> = sendBtnViewStateProcessor

    /**
     * This is a config value passed to the fragment for sending a TTS comment after a purchase.
     */
    override fun getSendTtsDelayAfterPurchase(): Long = config.sendTtsDelayAfterPurchase

    override fun getTooltipFlow(): io.reactivex.Flowable<ToolTipViewState> = toolTipViewStateProcessor

    override fun getTtsSwitchBtnViewStateFlow(): io.reactivex.Flowable<TtsSwitchViewState> = ttsSwitchBtnViewStateProcessor

    /**
     * This hands the pending message, its donation and the config maximum to the shop screen
     * through the navigation graph.
     */
    private fun goToShop(message: String, donat: Long) {
        val streamComment = StreamComment(message, donat, config.ttsConfig.maxTtsPrice)
        val action = StreamingNavigationGraphDirections.goToShop(streamComment)
        val command = NavigationCommand.To(action)
        commandNavigator.navigate(command)
    }

    /**
     * This decides whether statistics log the exact amount or "other": true for any showcase value
     * or the config minimum.
     */
    private fun isPreset(donat: Long): Boolean {
        return donat in config.ttsConfig.ttsShowcase || donat == config.ttsConfig.minTtsPrice
    }

    /**
     * Green or grey shows whether the typed amount is valid, and the button stays visible either
     * way.
     */
    private fun setApplyBtnEnabled(enabled: Boolean) {
        applyBtnViewStateProcessor.onNext(
            ApplyBtnViewState(
                iconRes = if (enabled) R.drawable.ic_apply_btn_green else R.drawable.ic_apply_btn_grey,
                visibility = View.VISIBLE
            )
        )
    }

    /**
     * This turns TTS off and zeroes the donation, so the next send is a plain comment. The
     * showcase is collapsed only if it is currently open, since `changeDiamondShowcaseVisibility`
     * toggles rather than sets.
     */
    override fun ttsDisable() {
        if (!ttsAvailability.get()) {
            return
        }
        ttsEnabled.set(false)
        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(iconRef = R.drawable.ic_tts_switch_gray))
        diamondsAmountProcessor.onNext(0L)
        messageCostBtnViewStateProcessor.onNext(MessageCostBtnViewState())
        if (!diamondsShowcaseWrapperVisible.get()) {
            return
        }
        changeDiamondShowcaseVisibility()
    }

    /**
     * This restores the comment input and then hands the view a `next` callback. While the switch
     * is not GONE, that callback raises the persisted try counter once per call.
     */
    override fun showKeyboard(anchor: View) {
        inputDefaultSetting()
        setSendBtnEnabled(typedText.isNotEmpty())
        keyboardViewStateProcessor.onNext(KeyboardViewState(next = {
            val ttsSwitchVisibility = ttsSwitchBtnViewStateProcessor.value?.visibility
            if (ttsSwitchVisibility != View.GONE) {
                tryTtsCountPref += 1
                pref.put(TRY_TTS_SHOW_COUNT, tryTtsCountPref)
                // The text-to-speech tooltip is shown only on the first and the fifth try
                when (tryTtsCountPref) {
                    // The tooltip is emitted 200 ms later on a timer, and the counter keeps rising
                    // after 5, so the tooltip never fires again.
                    1, 5 -> compositeDisposable.add(
                        io.reactivex.Flowable.timer(200L, TimeUnit.MILLISECONDS)
                            .subscribeWithLogError {
                                val toolTipViewState = ToolTipViewState(
                                    message = L10n.localize("try_text_to_speech_tooltip")
                                )
                                toolTipViewStateProcessor.onNext(toolTipViewState)
                            }
                    )
                }
            }
        }))
    }

    /**
     * This logs a purchase if one just happened, sends the trimmed text with the amount, and logs
     * TTS use when the amount is nonzero. It then clears the stored text.
     * `diamondsAmountProcessor` is left as it was, so the next message keeps the same donation.
     */
    override fun sendMessage(text: String, amount: Long, isAfterPurchase: Boolean, unique: Long) {
        if (isAfterPurchase) {
            UnifyStatistics.clientStreamTextToSpeechBought(
                amount.toString(),
                streamId.toString(),
                if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
            )
        }
        streamUseCases.manageStreamViewingComment(text.trim(), amount, unique)
        if (amount != 0.toLong()) {
            UnifyStatistics.clientSentTextToSpeech(
                if (isPreset(amount)) amount.toString() else "other",
                amount.toString(),
                streamId.toString(),
                if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
            )
        }
        typedText = ""
        inputDefaultSetting()
    }

    /**
     * The string must be a plain decimal number, because `toLong` throws `NumberFormatException`
     * otherwise.
     */
    override fun setDiamondAmount(amount: String) {
        diamondsAmountProcessor.onNext(amount.toLong())
    }

    override fun setSendBtnEnabled(isEnabled: Boolean) {
        sendBtnViewStateProcessor.onNext(
            SendBtnViewState(
                isEnabled = isEnabled,
                tintRes = if (isEnabled) R.color.tints_brand else R.color.labels_secondary
            )
        )
    }

    /**
     * This enters amount mode. The cap is the balance plus the largest preset: balance 30 with
     * presets up to 100 gives 130, and an empty showcase gives just the balance. Send and switch
     * go INVISIBLE, the back arrow and a disabled apply button appear, and the showcase is
     * toggled.
     */
    override fun showInputDiamondAmount() {
        inputDiamondAmountShown.set(true)
        maxTtsPrice.set(balanceRepository.getBalance().diamonds.toInt() + (config.ttsConfig.ttsShowcase.maxOrNull()?.toInt() ?: 0))
        inputViewStateProcessor.onNext(
            InputViewState(
                text = "",
                hint = minTtsPriceString,
                charCountInputVisibility = View.GONE,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )
        backBtnViewStateProcessor.onNext(BackBtnViewState(iconVisibility = View.VISIBLE))
        changeDiamondShowcaseVisibility()
        sendBtnViewStateProcessor.onNext(SendBtnViewState(visibility = View.INVISIBLE))
        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(visibility = View.INVISIBLE))
        applyBtnViewStateProcessor.onNext(ApplyBtnViewState(visibility = View.VISIBLE))
        setApplyBtnEnabled(false)
        messageCostBtnViewStateProcessor.onNext(MessageCostBtnViewState())
    }

    /**
     * Closing animates from full height down to 1 in 150 ms, and opening animates from 1 up to
     * full height in 80 ms. While TTS is on, the cost chip's background and chevron follow: 180°
     * when closing, 0° when opening.
     */
    override fun changeDiamondShowcaseVisibility() {
        val visible = diamondsShowcaseWrapperVisible.get()
        diamondsShowcaseWrapperVisible.set(!visible)
        val (start, end) =
            if (visible) {
                Pair(diamondsShowcaseHeight, 1)
            } else {
                Pair(1, diamondsShowcaseHeight)
            }
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = if (visible) SHORT_ANIMATION_DURATION else CHANGE_SUBSTRATE_ANIMATION_DURATION
        val viewState = DiamondsShowcaseViewState(animator = animator)
        diamondShowcaseViewStateProcessor.onNext(viewState)
        if (!ttsEnabled.get()) {
            return
        }
        val messageCostViewState = MessageCostBtnViewState(
            backgroundRes = if (visible) R.drawable.bg_diamond_chip else R.drawable.bg_diamond_price_oval_stroke_n_color_fill,
            visibility = View.VISIBLE,
            actionBtnDrawableRotation = if (visible) CHEVRON_TO_UP else CHEVRON_TO_DOWN
        )
        messageCostBtnViewStateProcessor.onNext(messageCostViewState)
    }

    /**
     * This leaves amount mode and shows the switch in its colored state. Back and apply are
     * hidden, and the comment text comes back through `inputDefaultSetting`. It does nothing when
     * TTS was never available.
     */
    override fun hideInputDiamondAmount() {
        if (!ttsAvailability.get()) {
            return
        }
        setSendBtnEnabled(typedText.isNotEmpty())
        ttsSwitchBtnViewStateProcessor.onNext(
            TtsSwitchViewState(iconRef = R.drawable.ic_tts_switch_colored, visibility = View.VISIBLE)
        )
        backBtnViewStateProcessor.onNext(BackBtnViewState(iconVisibility = View.GONE))
        applyBtnViewStateProcessor.onNext(ApplyBtnViewState(visibility = View.GONE))
        messageCostBtnViewStateProcessor.onNext(
            MessageCostBtnViewState(
                backgroundRes = R.drawable.bg_diamond_chip,
                visibility = View.VISIBLE,
                actionBtnDrawableRotation = CHEVRON_TO_UP
            )
        )
        inputDiamondAmountShown.set(false)
        inputDefaultSetting()
        messageCostBtnViewStateProcessor.onNext(
            MessageCostBtnViewState(
                backgroundRes = R.drawable.bg_diamond_chip,
                visibility = View.VISIBLE,
                actionBtnDrawableRotation = CHEVRON_TO_UP
            )
        )
    }

    /**
     * This flips the flag first and then applies the new state. Enabling sets the donation to
     * `minTtsPrice`, and from the second enable onward it shows a tooltip. Disabling goes through
     * `ttsDisable`, which makes no view change when TTS is unavailable.
     */
    override fun changeTtsEnabled() {
        ttsEnabled.set(!ttsEnabled.get())
        if (ttsEnabled.get()) {
            ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(iconRef = R.drawable.ic_tts_switch_colored))
            diamondsAmountProcessor.onNext(minTtsPrice.get().toLong())
            messageCostBtnViewStateProcessor.onNext(
                MessageCostBtnViewState(
                    backgroundRes = R.drawable.bg_diamond_chip,
                    visibility = View.VISIBLE,
                    actionBtnDrawableRotation = CHEVRON_TO_UP
                )
            )
            enableTtsCountPref += 1
            pref.put(ENABLE_TTS_SHOW_COUNT, enableTtsCountPref)
            if (enableTtsCountPref > 1) {
                toolTipViewStateProcessor.onNext(
                    ToolTipViewState(
                        message = L10n.localize("enabled_text_to_speech_tooltip")
                    )
                )
            }
        } else {
            ttsDisable()
        }
        // This logs the state after the toggle, not the tap's previous state.
        UnifyStatistics.clientTapTextToSpeechEnable(
            ttsEnabled.get(),
            streamId.toString(),
            if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
        )
    }

    override fun hideKeyboard(anchor: View) {
        KeyboardUtils.hideKeyboard(anchor)
    }

    /**
     * This rebuilds text mode from `typedText`. For example, 7 stored characters restore the text
     * with counter "93" and no hint, while empty text shows the hint and a blank counter.
     */
    override fun inputDefaultSetting() {
        inputViewStateProcessor.onNext(
            InputViewState(
                text = typedText.ifEmpty { "" },
                hint = if (typedText.isNotEmpty()) "" else L10n.localize("stream_comment"),
                charCountInputVisibility = View.VISIBLE,
                charCountInput = if (typedText.isNotEmpty()) "${100 - typedText.length}" else "",
                imeOptions = EditorInfo.IME_ACTION_SEND,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )
        )
    }

    /**
     * Blank text is ignored. If the donation is nonzero and more than the balance, for example 50
     * against 30, the shop opens with the message. Otherwise the message is sent now, with 0
     * meaning no donation.
     */
    override fun trySendMessage(text: String) {
        val textInput = text.trim()
        if (textInput.isEmpty()) return
        val donat = diamondsAmountProcessor.value ?: 0L
        if (donat != 0L && balanceRepository.getBalance().diamonds < donat) {
            oldUserDiamondBalance = balanceRepository.getBalance().diamonds
            goToShop(textInput, donat)
        } else {
            sendMessage(textInput, donat)
        }
    }

    /**
     * This returns true only when it consumed the press by leaving amount mode. Otherwise it calls
     * `unfocus` and returns false so the caller handles the back press.
     */
    override fun onBackPressed(unfocus: () -> Unit): Boolean {
        val isInputDiamondAmountShown = inputDiamondAmountShown.get()
        when {
            isInputDiamondAmountShown -> hideInputDiamondAmount()
            else -> unfocus.invoke()
        }
        return isInputDiamondAmountShown
    }

    override fun addPurchaseExecutor(purchaseExecutor: IPurchaseExecutor) = billingUseCases.addPurchaseExecutor(purchaseExecutor)

    override fun removePurchaseExecutor(purchaseUnique: Long) = billingUseCases.removePurchaseExecutor(purchaseUnique)

    /**
     * In text mode, this stores the text, updates the counter (100 minus length) and enables send
     * for non-blank text. It emits a cleared state only if the input's current state text is not
     * already empty, which stops the empty case from emitting repeatedly.
     */
    override fun onTextChanged(text: String, start: Int, before: Int, count: Int) {
        val isInputDiamondAmountShown = inputDiamondAmountShown.get()
        when {
            !isInputDiamondAmountShown -> {
                typedText = text
                var viewState: InputViewState? = null
                when {
                    text.isNotEmpty() -> viewState = InputViewState(
                        hint = "",
                        charCountInputVisibility = View.VISIBLE,
                        charCountInput = "${100 - text.length}"
                    )
                    inputViewStateProcessor.value?.text != "" -> {
                        viewState = InputViewState(
                            text = "",
                            hint = L10n.localize("stream_comment"),
                            charCountInputVisibility = View.GONE
                        )
                    }
                }
                viewState?.let { inputViewStateProcessor.onNext(it) }
                setSendBtnEnabled(!text.isBlank())
            }
            else -> {
                // In amount mode, an in-range number shows its plural label. A value above the cap
                // rewrites the input to the cap: with cap 130, typing "200" replaces it with
                // "130". "0", or a cleared field whose state text is not already empty, resets the
                // input to the minimum-price hint.
                var viewState: InputViewState? = null
                // Text that does not fit an Int is treated as above the cap.
                typedDonat = if (text.isNotEmpty()) text.toIntOrNull() ?: Int.MAX_VALUE else 0
                when {
                    typedDonat in 1..maxTtsPrice.get() -> {
                        viewState = InputViewState(
                            hint = "",
                            charCountInputVisibility = View.VISIBLE,
                            charCountInput = L10n.localizePlural("diamond_amount", typedDonat),
                            imeOptions = EditorInfo.IME_ACTION_DONE,
                            inputType = InputType.TYPE_CLASS_NUMBER
                        )
                    }
                    typedDonat > maxTtsPrice.get() -> {
                        viewState = InputViewState(
                            text = maxTtsPrice.get().toString()
                        )
                    }
                    text == "0" || inputViewStateProcessor.value?.text != "" -> {
                        viewState = InputViewState(
                            text = "",
                            hint = minTtsPriceString,
                            charCountInput = ""
                        )
                    }
                }
                viewState?.let { inputViewStateProcessor.onNext(it) }
                // Apply turns green only for amounts at or above the minimum. Values above the cap
                // still pass here because the text was just rewritten to the cap.
                setApplyBtnEnabled(typedDonat != 0 && typedDonat >= minTtsPrice.get())
            }
        }
    }

    /**
     * Amounts below the minimum, including empty input, show a toast and stay in amount mode. A
     * valid amount becomes the donation and the panel returns to text mode, and statistics always
     * log it as "other".
     */
    override fun applyDonat(context: Context) {
        if (typedDonat == 0 || typedDonat < minTtsPrice.get()) {
            Toast.makeText(context, L10n.localizePlural("min_tts_price", minTtsPrice.get()), Toast.LENGTH_SHORT)
                .show()
            return
        }
        UnifyStatistics.clientTapPresetDonat(
            "other",
            typedDonat.toString(),
            streamId.toString()
        )
        diamondsAmountProcessor.onNext(typedDonat.toLong())
        hideInputDiamondAmount()
    }

    /**
     * With the replenishment A/B test, `purchased()` succeeds at once. Otherwise it succeeds on
     * the first ON_RESUME of the given lifecycle, and it completes empty if that stream ends
     * first. A wallet purchase always succeeds at once.
     */
    override fun getTtsPurchaseExecutor(lifecycle: Lifecycle): IPurchaseExecutor {
        return object : IPurchaseExecutor() {
            override fun purchased(): io.reactivex.Maybe<IPurchaseExecutor.AnswerType> {
                return if (replenishmentBsEnabled) {
                    io.reactivex.Maybe.just(IPurchaseExecutor.AnswerType.SUCCESS)
                } else {
                    // Purchase counts as done once the screen is resumed again
                    io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(
                        lifecycle.eventAsFlowable()
                            .filter { it == Lifecycle.Event.ON_RESUME }
                            .map { IPurchaseExecutor.AnswerType.SUCCESS },
                        0
                    )
                }
            }

            override fun purchasedFromWallet(costCoins: Int): io.reactivex.Maybe<IPurchaseExecutor.AnswerType> {
                return io.reactivex.Maybe.just(IPurchaseExecutor.AnswerType.SUCCESS)
            }
        }
    }

    /**
     * Clearing stops the price and stream-info subscriptions and any pending tooltip timers.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {
        /**
         * These are the prefs keys for the two tooltip counters that persist across screens.
         */
        private const val TRY_TTS_SHOW_COUNT = "try.tts.count"
        private const val ENABLE_TTS_SHOW_COUNT = "enable.tts.count"
        /**
         * This value is passed to `px` to give the showcase's open height.
         */
        private const val SHOWCASE_HEIGHT = 75

        /**
         * This is the closing animation duration in milliseconds. Opening uses
         * `CHANGE_SUBSTRATE_ANIMATION_DURATION`.
         */
        private const val SHORT_ANIMATION_DURATION = 150L
        private const val CHANGE_SUBSTRATE_ANIMATION_DURATION = 80L
        /**
         * These are rotation angles in degrees for the cost chip's chevron; 180 flips it relative
         * to 0.
         */
        private const val CHEVRON_TO_UP = 180f
        private const val CHEVRON_TO_DOWN = 0f

        private const val MESSAGE_MAX_LENGTH = 100
    }
}
