/*
 * Connects a chat screen's message panel to a ChatPresenter. It sets up the text input and adds
 * keyboard actions for audio, media, compliments, gifts, stickers and emoticons, based on privacy
 * and feature flags. Panel and overlay events go to the presenter or its sendingPresenter.
 * setMessagePanelWithPresenter must run first, because every setter returns early or does nothing
 * while messagePanel is null. Rx streams are subscribed on IO, observed on the UI scheduler and
 * kept in one CompositeDisposable, and clear() releases them together with the panel, presenter
 * and sticker handler references.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.net.Uri
import drug.vokrug.IOScheduler
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider
import drug.vokrug.emoticon.KeyboardOverlayChatComplimentActions
import drug.vokrug.emoticon.KeyboardOverlayChatGiftActions
import drug.vokrug.getAttrResId
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatAudio
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatAudioNotAvailable
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatCompliment
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatGift
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatPhotoNotAvailable
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerMedia
import drug.vokrug.messaging.video.VideoMessagesConfig
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.presentation.keyboard.KeyboardActionHandlerChatSticker
import drug.vokrug.subscribeDefault
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon
import drug.vokrug.user.IUserUseCases

class ChatFragmentMessagePanelDelegate(
    private val userUseCases: IUserUseCases,
    private val stickerUseCases: IStickersUseCases,
    private val symbolFilterUseCases: ISymbolFilterUseCases,
    private val configUseCases: IConfigUseCases,
    private val keyboardOverlayPurchaseActionsProvider: IKeyboardOverlayPurchaseActionsProvider
) {
    /**
     * Holds every subscription this delegate makes; clear() calls CompositeDisposable.clear rather
     * than dispose, so the same container keeps accepting subscriptions after a rebind.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Non-null once the sticker action has been set up, which makes
     * setupMessagePanelWithCategories run at most once until clear() resets it.
     */
    private var keyboardActionHandlerChatSticker: KeyboardActionHandlerChatSticker? = null
    private var messagePanel: MessagePanel? = null
    /**
     * Read anew in each callback and event handler, so events that arrive while it is null are
     * dropped rather than failing.
     */
    internal var presenter: ChatPresenter? = null

    /**
     * After this, every setter is a no-op until setMessagePanelWithPresenter supplies a new panel.
     */
    fun clear() {
        compositeDisposable.clear()
        presenter = null
        messagePanel = null
        keyboardActionHandlerChatSticker = null
    }

    /**
     * Shows either the audio recording action or the not-available action, as decided by the
     * privacy state. The handlers are passed as lambdas, so only the one for the current state is
     * built.
     */
    fun setAudioState(
        state: Privacy.State,
        dialogOpponent: Long?,
        config: AudioMessageConfig
    ) {
        val nonNullMessagePanel = messagePanel ?: return
        switchableKeyboard(
            state,
            KeyboardActionType.CHAT_AUDIO,
            { KeyboardActionHandlerChatAudio(nonNullMessagePanel, config, object : KeyboardOverlayChatAudioFragment.Callback {
                override fun sendAudioMessage(uri: Uri, recordTime: Long) {
                    // Each send path in this class calls transferAttentionVisibility(false, true)
                    // on the view before handing the content to the presenter.
                    presenter?.view?.transferAttentionVisibility(false, true)
                    presenter?.sendingPresenter?.sendAudio(uri)
                }

                override fun setRecordingState(recording: Boolean) {
                    // Recording start and stop are reported as an AUDIO creating-message state
                    // change, with recording as the flag.
                    presenter?.sendingPresenter?.creatingMessageStateChange(CreatingMessageState.Type.AUDIO, recording)
                }
            }) },
            R.drawable.ic_kb_audio,
            KeyboardActionType.CHAT_AUDIO_NOT_AVAILABLE,
            { KeyboardActionHandlerChatAudioNotAvailable(nonNullMessagePanel, state, dialogOpponent) },
            R.drawable.ic_kb_audio_closed
        )
    }

    /**
     * Video is allowed when the current user's region code is enabled in the VideoMessagesConfig
     * regions.
     */
    private fun isVideoEnabledForUser() = VideoMessagesConfig.get().regions.isEnabled(userUseCases.getExtendedCurrentUser().regionCode)

    /**
     * True when the dialog opponent's id appears in restrictedForUserIds of the
     * GALLERY_MEDIA_RESTRICTION config entry.
     */
    private fun isGalleryRestrictedForUser(dialogOpponent: Long?) = configUseCases.getSafeJson(Config.GALLERY_MEDIA_RESTRICTION, GalleryRestrictionConfig::class.java).restrictedForUserIds.contains(dialogOpponent)

    fun setComplimentsState(enabled: Boolean) {
        val nonNullMessagePanel = messagePanel ?: return
        // Passing false never removes a compliment action that was added earlier.
        if (!enabled) return
        // This check stops a second call from adding a duplicate action and a second subscription
        // to the compliments flow.
        if (!nonNullMessagePanel.hasKeyboardAction(KeyboardActionType.CHAT_COMPLIMENT)) {
            nonNullMessagePanel.addKeyboardAction(KeyboardActionHandlerChatCompliment(nonNullMessagePanel), R.drawable.ic_kb_compliment, null)
            compositeDisposable.add(
                UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(keyboardOverlayPurchaseActionsProvider.getComplimentsFlow()))
                    .subscribeDefault { (event, text) ->
                        when (event) {
                            KeyboardOverlayChatComplimentActions.PURCHASE -> presenter?.purchaseCompliments()
                            // A SEND_COMPLIMENT event with null text is ignored.
                            KeyboardOverlayChatComplimentActions.SEND_COMPLIMENT ->
                                text?.let {
                                    presenter?.view?.transferAttentionVisibility(false, true)
                                    presenter?.sendingPresenter?.sendText(it)
                                }
                        }
                    }
            )
        }
    }

    fun setEmoticonState() {
        // Adds the action without a hasKeyboardAction check, unlike the compliment and gift
        // setters.
        messagePanel?.let { it.addKeyboardAction(KeyboardActionHandlerEmoticon(it), R.drawable.ic_kb_emoticon, null) }
    }

    fun setGhostModeState(enabled: Boolean, context: Context) {
        // In ghost mode all four colours resolve the same red tint attribute. Otherwise each
        // colour gets its own theme attribute.
        if (enabled) {
            messagePanel
                ?.setParams(
                    attachBgColor = getAttrResId(context, R.attr.themeTintsRed),
                    counterForegroundColorRes = getAttrResId(context, R.attr.themeTintsRed),
                    counterBackgroundColorRes = getAttrResId(context, R.attr.themeTintsRed),
                    counterTextColorRes = getAttrResId(context, R.attr.themeTintsRed),
                    isGhostModeActive = true
                )
        } else {
            messagePanel
                ?.setParams(
                    attachBgColor = getAttrResId(context, R.attr.themeTintsBrand),
                    counterForegroundColorRes = getAttrResId(context, R.attr.themeOnSurfaceHigh),
                    counterBackgroundColorRes = getAttrResId(context, R.attr.themeLabelsSecondary),
                    counterTextColorRes = getAttrResId(context, R.attr.themeLabelsSecondary),
                    isGhostModeActive = false
                )
        }
    }

    /**
     * Binds the panel and presenter, applies the input settings and starts listening to panel
     * events; the state setters depend on it having run.
     */
    fun setMessagePanelWithPresenter(presenter: ChatPresenter?, messagePanel: MessagePanel) {
        this.presenter = presenter
        this.messagePanel = messagePanel
        // The input takes multiline text up to 500 characters, filtered through the message
        // whitelist, with the counter hidden and MTT on.
        messagePanel.setParams(
            params = InputParams.MULTILINE_TEXT,
            charFilter = symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE),
            minLines = 1,
            maxCharacterLimit = 500,
            messageLevelingIntervalSec = 4,
            showCounter = false,
            isMttEnabled = true,
            isMttAvailable = true
        )
        messagePanel.hint = L10n.localize("message_hint")
        handleMessagePanelEvents()
    }

    private fun handleMessagePanelEvents() {
        // Panel events are consumed on the UI scheduler.
        val nonNullMessagePanel = messagePanel ?: return
        compositeDisposable.add(
            UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(nonNullMessagePanel.eventFlow))
                .subscribeDefault { (event, text) ->
                    val chatPresenter = presenter ?: return@subscribeDefault
                    val sendingPresenter = chatPresenter.sendingPresenter

                    when (event) {
                        // The text is sent first, then transferAttentionVisibility(false, true) is
                        // called on the view.
                        MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK -> {
                            sendingPresenter.sendText(text)
                            chatPresenter.view?.transferAttentionVisibility(false, true)
                        }
                        // Typing is forwarded on each TEXT_CHANGED event, and any other panel
                        // event is ignored.
                        MessagePanel.MessagePanelEvent.TEXT_CHANGED -> sendingPresenter.onInputTextChanged(text)
                        else -> {}
                    }
                }
        )
    }

    fun setMttEnabledState(mttEnabled: Boolean, context: Context?) {
        // Despite its name, red holds the blue tint attribute when MTT is enabled and the brand
        // tint otherwise.
        val red = if (mttEnabled) {
            R.attr.themeTintsBlue
        } else {
            R.attr.themeTintsBrand
        }

        // A null context passes a null attachBgColor. The MTT toggle button is shown only while
        // MTT is disabled.
        messagePanel
            ?.setParams(
                attachBgColor = context?.let{ getAttrResId(it, red) },
                showToggleMttButton = !mttEnabled
            )
    }

    /**
     * Works like setAudioState, but for photo and video media. The video flag and the gallery
     * restriction are read only when the OK-state handler is built.
     */
    fun setPhotoState(state: Privacy.State, dialogOpponent: Long?) {
        val nonNullMessagePanel = messagePanel ?: return
        switchableKeyboard(
            state,
            KeyboardActionType.MEDIA,
            { KeyboardActionHandlerMedia(nonNullMessagePanel, object : KeyboardOverlayMediaFragment.IKeyboardOverlayMediaCallback {
                override fun sendImage(selectedUri: Uri) {
                    presenter?.view?.transferAttentionVisibility(false, true)
                    presenter?.sendingPresenter?.sendMedia(IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO, uri = selectedUri))
                }

                override fun takePhoto() {
                    // The camera and gallery actions pass the view's activity, which is null when
                    // presenter or view is null.
                    presenter?.sendingPresenter?.takePhoto(presenter?.view?.activity)
                }

                override fun chooseFromGallery() {
                    presenter?.sendingPresenter?.chooseFromGallery(presenter?.view?.activity)
                }

                override fun takeVideo() {
                    presenter?.sendingPresenter?.takeVideo(presenter?.view?.activity)
                }

                override fun sendVideo(selectedVideo: Media) {
                    presenter?.view?.transferAttentionVisibility(false, true)
                    // A chosen video goes through confirmVideo, whereas a chosen photo is sent at
                    // once with sendMedia.
                    presenter?.sendingPresenter?.confirmVideo(IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.VIDEO, uri = selectedVideo.uri))
                }
            }, isVideoEnabledForUser(), isGalleryRestrictedForUser(dialogOpponent))},
            R.drawable.ic_kb_photo,
            KeyboardActionType.CHAT_PHOTO_NOT_AVAILABLE,
            { KeyboardActionHandlerChatPhotoNotAvailable(nonNullMessagePanel, state, dialogOpponent)},
            R.drawable.ic_kb_photo_closed)
    }

    fun setSnackBarState(enabled: Boolean, title: String?, actionName: String?, action: () -> Unit) {
        val nonNullMessagePanel = messagePanel ?: return
        if (enabled) {
            // A null title or action name is shown as an empty string.
            nonNullMessagePanel.showSnackBar(title ?: "", actionName ?: "") { action.invoke() }
        } else {
            nonNullMessagePanel.hideSnackBar()
        }
    }

    fun setStickersState(enabled: Boolean) {
        val nonNullMessagePanel = messagePanel ?: return
        // As with compliments, disabling leaves an existing sticker action in place.
        if (!enabled) return
        setupMessagePanelWithCategories(nonNullMessagePanel)
    }

    fun setVotePresentState(enabled: Boolean, dialogOpponent: Long) {
        val nonNullMessagePanel = messagePanel ?: return
        // Returning here when the gift action already exists keeps the gifts flow to a single
        // subscription.
        if (!enabled || nonNullMessagePanel.hasKeyboardAction(KeyboardActionType.CHAT_GIFT)) return
        val giftsActionHandler = KeyboardActionHandlerChatGift(nonNullMessagePanel, dialogOpponent)
        compositeDisposable.add(
            UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(keyboardOverlayPurchaseActionsProvider.getGiftsFlow()))
                .subscribeDefault { (event, amount) ->
                    when (event) {
                        // Vote and gift clicks pass STAT_SOURCE and false to the presenter. Error
                        // and store events are forwarded without calling
                        // transferAttentionVisibility.
                        KeyboardOverlayChatGiftActions.SEND_VOTE -> {
                            presenter?.view?.transferAttentionVisibility(false, true)
                            presenter?.clickOnSendVote(STAT_SOURCE, false)
                        }
                        KeyboardOverlayChatGiftActions.SEND_GIFT -> {
                            presenter?.view?.transferAttentionVisibility(false, true)
                            presenter?.clickOnSendGift(amount, STAT_SOURCE, false)
                        }
                        KeyboardOverlayChatGiftActions.SHOW_ERROR_DIALOG -> presenter?.showPaymentNotAvailable()
                        KeyboardOverlayChatGiftActions.SHOW_GIFT_STORE -> presenter?.clickOnShowGiftStore(STAT_SOURCE)
                    }
                }
        )
        // The action is added only after the gifts subscription has been registered.
        nonNullMessagePanel.addKeyboardAction(giftsActionHandler, R.drawable.ic_kb_gift, null)
    }

    fun showStickersInKeyboard(category: StickerCategory?) {
        val nonNullMessagePanel = messagePanel ?: return
        // Builds a fresh sticker handler that opens at the given category id, or with a null id
        // when category is null. The cached handler is not reused here.
        nonNullMessagePanel.performKeyboardAction(KeyboardActionHandlerChatSticker(nonNullMessagePanel, category?.id))
    }

    private fun setupMessagePanelWithCategories(messagePanel: MessagePanel) {
        // The handler is cached before addKeyboardAction runs. If the add returns false, later
        // calls still return here and make no new attempt.
        if (keyboardActionHandlerChatSticker != null) return
        keyboardActionHandlerChatSticker = KeyboardActionHandlerChatSticker(messagePanel, null)
        // The sticker-click subscription is made only when addKeyboardAction reports the action
        // was added.
        if (messagePanel.addKeyboardAction(keyboardActionHandlerChatSticker!!, R.drawable.ic_kb_sticker, null)) {
            compositeDisposable.add(
                UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(keyboardOverlayPurchaseActionsProvider.getStickerClickFlow()))
                    .subscribeDefault { stickerId ->
                        presenter?.view?.transferAttentionVisibility(false, true)
                        // Sticker sends use the source "keyboard" rather than STAT_SOURCE.
                        presenter?.clickOnSendSticker(stickerId, "keyboard")
                    }
            )
        }
    }

    // The current state's action takes the place of the other state's action.
    private fun switchableKeyboard(
        state: Privacy.State,
        okStateType: KeyboardActionType,
        okStateCreator: () -> IKeyboardActionHandler,
        okStateIcon: Int,
        forbidStateType: KeyboardActionType,
        forbidStateCreator: () -> IKeyboardActionHandler,
        forbidStateIcon: Int
    ) {
        // The slot is picked by the state. For audio with Privacy.State.OK, the
        // CHAT_AUDIO_NOT_AVAILABLE action is switched to the recording handler with ic_kb_audio.
        // With any other state, the CHAT_AUDIO action is switched to the not-available handler
        // with ic_kb_audio_closed.
        when (state) {
            Privacy.State.OK ->
                messagePanel?.switchKeyboardAction(forbidStateType, okStateCreator.invoke(), okStateIcon, null)
            else ->
                messagePanel?.switchKeyboardAction(okStateType, forbidStateCreator.invoke(), forbidStateIcon, null)
        }
    }

    companion object {
        /**
         * Statistics source passed with gift, vote and gift-store clicks from the keyboard
         * overlay.
         */
        private const val STAT_SOURCE = "chat.keyboard"
    }
}
