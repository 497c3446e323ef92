/*
 * Runs the new-post screen. It keeps the typed text, photo URI and the post and comment audiences
 * in private fields, and shows them through one Compose state that is rebuilt by copying. Intents
 * arrive through handle, which changes the fields and then calls updateState. One-off work for the
 * view, such as loading a bitmap, opening the picker, toasts, upload results and closing, goes out
 * on the actions stream. Starting values come from the saved draft, then from the last post's
 * choices, then from the remote config. Backing out saves a draft; sending clears it and either
 * uploads the photo or sends a text post.
 */
package com.lannetia.contentpost.presentation

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import com.lannetia.contentpost.domain.ContentPostConfig
import com.lannetia.contentpost.domain.ContentPostDraftData
import com.lannetia.contentpost.domain.EventPostContentType
import com.lannetia.contentpost.domain.IContentPostRepository
import com.lannetia.contentpost.domain.UploadPhotoErrors
import com.lannetia.contentpost.domain.UploadPhotoResult
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault

class ContentPostViewModelImpl(
    private val statUseCases: IStatUseCases,
    private val configUseCases: IConfigUseCases,
    private val repository: IContentPostRepository
) : ViewModel(), IContentPostViewModel {
    /**
     * Read lazily on first use, so the config is fetched only when defaults, the length limit or
     * the counter are first needed.
     */
    private val config: ContentPostConfig by lazy {
        configUseCases.getSafeJson(Config.CONTENT_POST, ContentPostConfig::class.java)
    }
    /**
     * Starts already disposed, so the first send can dispose it without a null check.
     */
    var uploadImageContentDisposable: Disposable = Disposables.disposed()
    /**
     * Read once at construction. Later changes to repository.draft do not change the starting
     * values below.
     */
    private val draft = repository.draft
    /**
     * Stays null when neither the draft nor the last post set an audience. currentPrivacy then
     * falls back to the config default, and that fallback is not saved as lastPostPrivacy on send.
     */
    private var selectedPrivacy: ContentPostPrivacyType? = draft?.privacy ?: repository.lastPostPrivacy

    private var selectedCommentsPrivacy: ContentPostPrivacyType? = draft?.commentsPrivacy ?: repository.lastPostCommentsPrivacy

    private var typedText = draft?.text ?: ""

    /**
     * Built when mutableState is created, after the text and privacy fields above are set, so the
     * first frame shows draft values. photo is null here even if the draft has a URI; the Init
     * intent reloads it.
     */
    private val defaultState: ContentPostScreenState by lazy {
        ContentPostScreenState(
            actionBar = ContentPostActionBarViewState(
                title = L10n.localize("content_post_new_event_title"),
                privacyModeText = currentPrivacyText,
                highlighted = currentPrivacy != ContentPostPrivacyType.ALL
            ),
            textField = ContentPostTextFieldViewState(
                defaultText = typedText,
                maxLength = config.maxLength,
                hintText = L10n.localize("content_post_hint"),
                counterText = toCounterText(typedText.length)
            ),
            settingsState = ContentPostCreateEventSettingsBSState(
                title = L10n.localize("content_post_settings"),
                postPrivacyTitle = L10n.localize("content_post_privacy_scope_title"),
                commentsPrivacyTitle = L10n.localize("content_post_privacy_scope_comments_title"),
                postPrivacyItems = persistentListOf(
                    createPostSettingsItemState(
                        "content_post_privacy_all_scope",
                        ContentPostPrivacyType.ALL
                    ),
                    createPostSettingsItemState(
                        "content_post_privacy_friends_scope",
                        ContentPostPrivacyType.FRIENDS
                    ),
                ),
                commentsPrivacyItems = persistentListOf(
                    createPostCommentSettingsItemState(
                        "content_post_privacy_all_scope",
                        ContentPostPrivacyType.ALL
                    ),
                    createPostCommentSettingsItemState(
                        "content_post_privacy_friends_scope",
                        ContentPostPrivacyType.FRIENDS
                    ),
                    createPostCommentSettingsItemState(
                        "content_post_privacy_nobody_scope",
                        ContentPostPrivacyType.NOBODY
                    ),
                )
            ),
            addPhotoText = L10n.localize("content_post_add_photo"),
            sendText = L10n.localize("content_post_publish"),
            sendButtonActive = typedText.isNotEmpty(),
            photo = null
        )
    }

    /**
     * Holds the only screen state. Every change goes through updateState, which swaps in a new
     * copied instance.
     */
    private val mutableState = mutableStateOf(defaultState)
    @Composable
    override fun getState(): State<ContentPostScreenState> = mutableState

    /**
     * Emits only to current subscribers and does not replay, so actions sent before the view
     * subscribes are lost.
     */
    private val actionsProcessor = PublishProcessor.create<ContentPostAction>()

    override val actions: Flowable<ContentPostAction>
        get() = actionsProcessor

    /**
     * Empty means no photo is attached. It is set by SetPhoto, cleared by RemovePhoto, and read by
     * Init, back and send.
     */
    private var uri: Uri = draft?.photoUri ?: Uri.EMPTY

    /**
     * Lets updateSettingsState act only when the sheet's shown flag actually changes, so repeated
     * reports send no duplicate stats.
     */
    private var lastSettingsShownState: Boolean = false

    /**
     * Replaced with a fresh snapshot each time the settings sheet opens.
     */
    private var settingsResult = SettingsResult()
    /**
     * Snapshots the audiences when the sheet opens, so the close statistic can tell a net change
     * apart from changes that were undone.
     */
    inner class SettingsResult {
        private var openSettingsPrivacy = currentPrivacy
        private var openSettingsCommentsPrivacy = currentCommentsPrivacy

        // Compares the snapshot with the current values when read, not when a setting is changed.
        private val privacyChanged
            get() = openSettingsPrivacy != currentPrivacy
                    || openSettingsCommentsPrivacy != currentCommentsPrivacy

        private var settingsChanged = false

        fun onSettingsChanged() {
            settingsChanged = true
        }

        // For example, ALL is switched to FRIENDS and back to ALL: the values match the snapshot
        // but settingsChanged is set, so the result is "changed_restored".
        val statResult
            get() = when {
                privacyChanged -> "changed"
                settingsChanged -> "changed_restored"
                else -> "no_changes"
            }
    }

    private val currentCommentsPrivacy: ContentPostPrivacyType
        get() = selectedCommentsPrivacy ?: config.defaultCommentsPrivacy

    private val currentPrivacy: ContentPostPrivacyType
        get() = selectedPrivacy ?: config.defaultPrivacy

    private val currentPrivacyText: String
        get() {
            // The outer branch tests the post audience and the inner one the comment audience. Any
            // audience other than ALL uses the friends keys.
            val textKey = when (currentPrivacy) {
                ContentPostPrivacyType.ALL -> {
                    when (currentCommentsPrivacy) {
                        ContentPostPrivacyType.NOBODY -> "content_post_privacy_all_comments_none_description"
                        ContentPostPrivacyType.FRIENDS -> "content_post_privacy_all_comments_friends_description"
                        ContentPostPrivacyType.ALL -> "content_post_privacy_all_comments_all_description"
                    }
                }

                else -> {
                    // Comments are clamped to at most the post audience, so a non-ALL post
                    // normally has FRIENDS or NOBODY comments here.
                    when (currentCommentsPrivacy) {
                        ContentPostPrivacyType.FRIENDS -> "content_post_privacy_friends_comments_friends_description"
                        else -> "content_post_privacy_friends_comments_none_description"
                    }
                }
            }
            return L10n.localize(textKey)
        }

    /**
     * Returns nothing. Results show up as a new value in mutableState or as an item on
     * actionsProcessor.
     */
    override fun handle(intent: ContentPostIntent) {
        when (intent) {
            is ContentPostIntent.Init -> sendLoadPhotoBitmapAction(intent.argsUri)
            ContentPostIntent.Back -> abortPostSetup()
            ContentPostIntent.Send -> sendAndFinish()
            ContentPostIntent.SelectPhoto -> actionsProcessor.onNext(ContentPostAction.OpenPhotoSelection)
            // Clears the bitmap and resets the send button from the text alone, then drops the URI
            // so back and send treat the post as text-only.
            ContentPostIntent.RemovePhoto -> {
                updateState(::withTypedTextFlag)
                uri = Uri.EMPTY
            }

            is ContentPostIntent.UpdateSettingsState -> updateSettingsState(intent.shown)
            is ContentPostIntent.SetCommentsPrivacy -> setCommentsPrivacy(intent.type)
            is ContentPostIntent.SetPrivacy -> setPrivacy(intent.type)
            is ContentPostIntent.SetText -> updateText(intent.text)
            is ContentPostIntent.SetPhoto -> {
                // The send button becomes active with a photo even if the text is empty.
                updateState {
                    it.copy(
                        sendButtonActive = true,
                        photo = intent.bitmap
                    )
                }
                uri = intent.uri
            }
        }
    }

    /**
     * Ignores an audience wider than the post's, judged by a larger id, and a repeat of the
     * current value, so neither marks the settings as changed.
     */
    private fun setCommentsPrivacy(type: ContentPostPrivacyType) {
        if (type.id > currentPrivacy.id || type == currentCommentsPrivacy) return
        settingsResult.onSettingsChanged()
        selectedCommentsPrivacy = type
        updateStatePrivacy()
    }

    /**
     * Compares with the explicit selection, not the config fallback. A first pick equal to the
     * default still counts as a change.
     */
    private fun setPrivacy(type: ContentPostPrivacyType) {
        if (type == selectedPrivacy) return
        settingsResult.onSettingsChanged()
        selectedPrivacy = type
        // comments can't be open to a wider audience than the post itself
        if (currentCommentsPrivacy.id > selectedPrivacy!!.id) {
            selectedCommentsPrivacy = selectedPrivacy
        }
        updateStatePrivacy()
    }

    /**
     * Opening starts a new SettingsResult and reports the current audiences. Closing reports them
     * again with the result.
     */
    private fun updateSettingsState(newState: Boolean) {
        if (lastSettingsShownState == newState) return
        if (newState) {
            settingsResult = SettingsResult()
            UnifyStatistics.clientScreenPostPrivacy(
                currentCommentsPrivacy.statName,
                "postCreation",
                currentPrivacy.statName,
                "postCreation"
            )
        } else {
            UnifyStatistics.clientScreenPostPrivacyClose(
                currentCommentsPrivacy.statName,
                "postCreation",
                currentPrivacy.statName,
                settingsResult.statResult,
                "postCreation"
            )
        }
        lastSettingsShownState = newState
    }

    /**
     * Marks the item that matches the current post audience. It runs once, while defaultState is
     * built.
     */
    private fun createPostSettingsItemState(
        textKey: String,
        type: ContentPostPrivacyType
    ): ContentPostCreateEventSettingsItemState =
        ContentPostCreateEventSettingsItemState(
            text = L10n.localize(textKey),
            selected = type == currentPrivacy,
            privacy = type
        )

    /**
     * Disables comment options wider than the current post audience. For a FRIENDS post, ALL is
     * shown but cannot be picked.
     */
    private fun createPostCommentSettingsItemState(
        textKey: String,
        type: ContentPostPrivacyType
    ): ContentPostCreateEventSettingsItemState =
        ContentPostCreateEventSettingsItemState(
            text = L10n.localize(textKey),
            selected = type == currentCommentsPrivacy,
            privacy = type,
            enabled = type.id <= currentPrivacy.id
        )

    private fun updateStatePrivacy() {
        updateState(::withPrivacyState)
    }

    /**
     * Sets typedText before the update, because withUpdatedText reads the field to decide the send
     * button.
     */
    private fun updateText(text: String) {
        typedText = text
        updateState { withUpdatedText(text, it) }
    }

    /**
     * Saves a draft only when there is non-blank text or a URI. Otherwise it leaves any earlier
     * draft as it is and still closes the screen.
     */
    private fun abortPostSetup() {
        if (typedText.isNotBlank() || uri != Uri.EMPTY) {
            repository.draft = ContentPostDraftData(
                text = typedText,
                privacy = currentPrivacy,
                commentsPrivacy = currentCommentsPrivacy,
                photoUri = uri
            )
        }
        actionsProcessor.onNext(ContentPostAction.Abort)
    }

    /**
     * Text made only of spaces keeps the send button active, because it is not empty, but is
     * blank, so send does nothing.
     */
    private fun sendAndFinish() {
        val photo = mutableState.value.photo
        if (typedText.isBlank() && photo == null) return

        // Only explicit choices become the next post's starting values; a config fallback is not
        // stored.
        selectedPrivacy?.also {
            repository.lastPostPrivacy = it
        }
        selectedCommentsPrivacy?.also {
            repository.lastPostCommentsPrivacy = it
        }
        // Cleared before the upload starts, so a failed upload does not bring the draft back.
        repository.draft = null

        // Needs both the bitmap and a URI. A bitmap without a URI falls through and is sent as a
        // text post.
        if (photo != null && uri != Uri.EMPTY) {
            // Cancels any earlier upload, so only the latest send can emit an UploadPhoto action.
            uploadImageContentDisposable.dispose()

            // Errors may show a toast, and only Success becomes an action. The text and audiences
            // are read when the upload finishes, not when send was pressed. This path emits no
            // Finish.
            uploadImageContentDisposable = IOScheduler.subscribeOnIO(
                repository.uploadImage(photo)
                    .doOnSuccess(::handleUploadPhotoErrors)
                    .ofType(UploadPhotoResult.Success::class.java)
                    .map { result ->
                        ContentPostAction.UploadPhoto(
                            message = typedText,
                            contentId = result.contentId,
                            uri = uri,
                            privacy = currentPrivacy,
                            commentsPrivacy = currentCommentsPrivacy
                        )
                    }
            )
                .observeOn(UIScheduler)
                .subscribeDefault(actionsProcessor::onNext)
            return
        }

        // Text-only path: report stats, send the post, then close the screen.
        statUseCases.reportRecurringEvent("user_created_post", "text")

        UnifyStatistics.clientNewsPost(
            currentCommentsPrivacy.statName,
            true,
            "none",
            currentPrivacy.statName,
            "text"
        )
        sendCurrentPostData()
        actionsProcessor.onNext(ContentPostAction.Finish)
    }

    /**
     * Public because doOnSuccess calls it with every upload result. Success passes through with no
     * effect.
     */
    fun handleUploadPhotoErrors(result: UploadPhotoResult) {
        if (result !is UploadPhotoResult.Error) return
        showUploadPhotoError(result)
    }

    private fun showUploadPhotoError(result: UploadPhotoResult.Error) {
        val message =
            getUploadPhotoErrorToastText(result.type) ?: return
        actionsProcessor.onNext(ContentPostAction.ShowToast(message))
    }

    /**
     * Returns a localization key, not localized text. Error types not listed give null, and then
     * no toast is shown.
     */
    private fun getUploadPhotoErrorToastText(type: UploadPhotoErrors): String? {
        return when (type) {
            UploadPhotoErrors.ContentBlocked -> "user_post_photo_error_content_blocked"
            UploadPhotoErrors.UploadingRestricted -> "user_post_photo_error_uploading_is_restricted"
            UploadPhotoErrors.FileSizeTooLarge -> "user_post_photo_error_too_big"
            UploadPhotoErrors.EncodingError -> "user_post_error_general"
            else -> null
        }
    }

    private fun sendCurrentPostData() {
        repository.sendEventPost(
            contentType = EventPostContentType.TEXT,
            text = typedText,
            contentIds = emptyList(),//only text
            privacy = currentPrivacy,
            commentsPrivacy = currentCommentsPrivacy
        )
    }

    /**
     * The URI from the arguments wins over the draft's. It only asks the view to load the bitmap;
     * uri is set later when SetPhoto arrives.
     */
    private fun sendLoadPhotoBitmapAction(uriToSend: Uri) {
        val parsedUri = when {
            uriToSend != Uri.EMPTY -> uriToSend
            uri != Uri.EMPTY -> uri
            else -> return
        }
        actionsProcessor.onNext(ContentPostAction.LoadPhotoBitmap(parsedUri))
    }

    /**
     * For example, 12 characters with a maxLength of 500 gives "12/500".
     */
    private fun toCounterText(length: Int) = "$length/${config.maxLength}"

    /**
     * Reads and writes the state in one step. Callers must set the fields they read, such as
     * typedText or the audiences, before calling it.
     */
    private fun updateState(update: (ContentPostScreenState) -> ContentPostScreenState) {
        val currentState = mutableState.value
        mutableState.value = update(currentState)
    }

    /**
     * Clamps the comment audience to the post audience again before rebuilding the selected and
     * enabled flags. This keeps the two in line even when only the post audience changed.
     */
    private fun update(settings: ContentPostCreateEventSettingsBSState): ContentPostCreateEventSettingsBSState {
        if (currentCommentsPrivacy.id > currentPrivacy.id) {
            selectedCommentsPrivacy = currentPrivacy
        }
        val updatedPostPrivacyItems = settings.postPrivacyItems
            .toMutableList()
            .apply {
                indices.forEach { i ->
                    val item = get(i)
                    set(i, item.copy(selected = item.privacy == currentPrivacy))
                }
            }
            .toImmutableList()
        val updatedPostCommentPrivacyItems = settings.commentsPrivacyItems
            .toMutableList()
            .apply {
                indices.forEach { i ->
                    val item = get(i)
                    // A comment item with no privacy is treated as NOBODY when deciding whether it
                    // is enabled.
                    val privacy = item.privacy ?: ContentPostPrivacyType.NOBODY
                    set(
                        i,
                        item.copy(
                            selected = item.privacy == currentCommentsPrivacy,
                            enabled = privacy.id <= currentPrivacy.id
                        )
                    )
                }
            }
            .toImmutableList()

        return settings.copy(
            postPrivacyItems = updatedPostPrivacyItems,
            commentsPrivacyItems = updatedPostCommentPrivacyItems
        )
    }

    /**
     * Updates only the counter. defaultText keeps its starting value, because the field holds its
     * own text.
     */
    private fun withUpdatedText(
        text: String,
        state: ContentPostScreenState
    ): ContentPostScreenState =
        state.copy(
            textField = state.textField.copy(
                counterText = toCounterText(text.length)
            ),
            sendButtonActive = state.photo != null || typedText.isNotEmpty()
        )

    private fun withTypedTextFlag(state: ContentPostScreenState): ContentPostScreenState =
        state.copy(sendButtonActive = typedText.isNotEmpty(), photo = null)

    /**
     * Refreshes the action bar label and highlight and both option lists at once, so they cannot
     * disagree after a change.
     */
    private fun withPrivacyState(state: ContentPostScreenState): ContentPostScreenState =
        state.copy(
            actionBar = state.actionBar.copy(
                privacyModeText = currentPrivacyText,
                highlighted = currentPrivacy != ContentPostPrivacyType.ALL
            ),
            settingsState = update(state.settingsState)
        )
}
