/*
 * A view model for a bottom sheet where the user chooses who may comment on an event. It builds
 * one option per allowed privacy and marks the current one. A choice is sent to the repository on
 * the IO scheduler. If the server accepts it, the event use cases are updated, the options are
 * rebuilt and a single finish signal is emitted. Opening and clearing each log a statistics event.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lannetia.contentpost.domain.IContentPostRepository
import com.lannetia.contentpost.domain.IEventsUseCases
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.compose.ContentPostEventSettingsBSOptionItemState
import com.lannetia.contentpost.presentation.compose.ContentPostEventSettingsBSState
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal class ContentPostEventSettingsBottomSheetFragmentViewModelImpl(
    private val eventServerId: Long,
    private val eventUseCases: IEventsUseCases,
    private val eventPrivacy: ContentPostPrivacyType,
    private var eventCommentsPrivacy: ContentPostPrivacyType,
    private val openSettingsSource: String,
    private val contentPostRepository: IContentPostRepository
) : ViewModel(), IContentPostEventSettingsBottomSheetFragmentViewModel {
    /**
     * This snapshot is used for two things: the close statistics compare against it to report
     * "changed", and a refused request restores it.
     */
    private val initialCommentsPrivacy = eventCommentsPrivacy

    /**
     * It starts out already disposed, so the dispose call in the first select is harmless. It
     * holds at most one request in flight.
     */
    private var setPrivacyRequest: Disposable = Disposables.disposed()

    private val finishProcessor = PublishProcessor.create<Unit>()
    /**
     * PublishProcessor does not replay, so a subscriber attached after finish has run never
     * completes.
     */
    override val finishedMaybe: Maybe<Unit>
        get() = finishProcessor.firstElement()

    /**
     * This is built during construction, after the constructor properties it reads through
     * createOptionsForCurrentPrivacy have been set.
     */
    private val initialState = ContentPostEventSettingsBSState(
        title = L10n.localize("content_post_privacy_settings"),
        subtitle = L10n.localize("content_post_privacy_settings_subtitle"),
        options = createOptionsForCurrentPrivacy()
    )

    private val mutableState = mutableStateOf(initialState)
    override val state: State<ContentPostEventSettingsBSState> = mutableState

    init {
        UnifyStatistics.clientScreenPostPrivacy(
            eventCommentsPrivacy.statName,
            "comments",
            eventPrivacy.statName,
            openSettingsSource
        )
    }

    /**
     * The map keeps insertion order, so items appear as ALL, FRIENDS, NOBODY. For example, an
     * event with FRIENDS privacy yields only the FRIENDS and NOBODY options.
     */
    private fun createOptionsForCurrentPrivacy(): ImmutableList<ContentPostEventSettingsBSOptionItemState> {
        return mapOf(
            ContentPostPrivacyType.ALL to "content_post_privacy_all_scope",
            ContentPostPrivacyType.FRIENDS to "content_post_privacy_friends_scope",
            ContentPostPrivacyType.NOBODY to "content_post_privacy_nobody_scope"
        ).filterKeys {
            // The ALL option is offered only when the event itself is visible to all
            eventPrivacy == ContentPostPrivacyType.ALL || it != ContentPostPrivacyType.ALL
        }.map {
            createPostCommentSettingsItemState(it.value, it.key)
        }.toImmutableList()
    }

    private fun createPostCommentSettingsItemState(localizationKey: String, privacy: ContentPostPrivacyType): ContentPostEventSettingsBSOptionItemState {
        // Only the item whose privacy equals the current comments privacy is selected.
        return ContentPostEventSettingsBSOptionItemState(
            text = L10n.localize(localizationKey),
            selected = privacy == eventCommentsPrivacy,
            privacy = privacy
        )
    }

    public override fun onCleared() {
        setPrivacyRequest.dispose()

        UnifyStatistics.clientScreenPostPrivacyClose(
            eventCommentsPrivacy.statName,
            "comments",
            eventPrivacy.statName,
            if (eventCommentsPrivacy == initialCommentsPrivacy) "no_changes" else "changed",
            openSettingsSource
        )
    }

    override fun select(privacy: ContentPostPrivacyType) {
        // Choosing the value already in place sends no request and emits no finish.
        if (privacy == eventCommentsPrivacy) return
        // Set before the request completes, so the close statistics report this choice; a
        // refused or failed request puts back the privacy the screen opened with.
        eventCommentsPrivacy = privacy

        // Cancelling the earlier request ensures that only the latest choice's result is handled.
        setPrivacyRequest.dispose()
        setPrivacyRequest = IOScheduler.subscribeOnIO(
            contentPostRepository.updateEventCommentsPrivacy(eventServerId, privacy)
        ).subscribeWithLogError { updated ->
            if (updated) finish() else eventCommentsPrivacy = initialCommentsPrivacy
        }
    }

    private fun finish() {
        // The use cases are updated first, then the state is rebuilt so it shows the new
        // selection, and only then is finish emitted.
        eventUseCases.updateCommentsPrivacy(eventServerId, eventCommentsPrivacy)
        mutableState.value = initialState.copy(
            options = createOptionsForCurrentPrivacy()
        )

        finishProcessor.onNext(Unit)
    }
}
