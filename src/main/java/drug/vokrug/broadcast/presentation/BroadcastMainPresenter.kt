/*
 * Drives a broadcast screen that pages through broadcasts keyed by place code, where the user
 * picks a broadcast, sees new-reply counts per tab and creates notices that are paid for through
 * the billing navigator. onViewCreated subscribes to the place-code stream; each emission rebuilds
 * one reply subscription per place and reselects the pager position. Selecting a page persists its
 * place code and pushes it into a shared processor, which drives reply-button and tab-title
 * updates. A notice returned by the create-notice UI goes to sendNotice, then to the billing
 * navigator, and the cached broadcasts are refreshed only when sending reports success.
 * Subscriptions live either in the base class's onCreateViewSubscription or in a separate
 * container that is cleared on each place-code emission and on destroy.
 */
package drug.vokrug.broadcast.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeDraft
import drug.vokrug.broadcast.toTypeId
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.moderation.IModerationUseCases
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.rating.IRatingNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import java.util.Locale

/**
 * The view is reached through the base class's nullable view, so most actions do nothing when no
 * view or activity is attached.
 */
@StabilityInferred(parameters = 0)
class BroadcastMainPresenter(
    private val broadcastUseCases: IBroadcastUseCases,
    private val moderationUseCases: IModerationUseCases,
    private val broadcastNavigator: IBroadcastNavigator,
    private val moderationNavigator: IModerationNavigator,
    private val ratingNavigator: IRatingNavigator,
    private val billingNavigator: IBillingNavigator,
    private val permissionsNavigator: IPermissionsNavigator,
    private val userUseCases: IUserUseCases,
    private val deviceTracker: IDeviceTrackerUseCases,
    private val locationUseCases: ILocationUseCases,
    private val broadcastPromoUseCase: BroadcastPromoUseCase,
    private val rewardedUseCases: IRewardedActionUseCases
): BaseCleanPresenter<IBroadcastMainView>(), IBroadcastMainPresenter {

    companion object {
        private const val FIRST_BROADCAST_POSITION = 0
        /**
         * Equals the not-found result of List.indexOf, so setupBroadcasts treats "no position
         * requested" and "place code not in the list" alike and falls back to the first position.
         */
        private const val UNSELECTED_BROADCAST_POSITION = -1
        /**
         * Passed as the source both to the create-notice UI and, lowercased, to the moderation UI.
         */
        private const val STAT_SOURCE = "fab"
        /**
         * Used as the tag for billing send calls and for the result streams read in onViewCreated,
         * so both sides must use the same value.
         */
        private const val TAG = "SendNotice"
    }

    /**
     * Computed once, on first read; later changes in the use case are not picked up.
     */
    private val isReplyEnabledValue by lazy { broadcastUseCases.isBroadcastReplyEnabled() }

    /**
     * Keeps the latest selected place code, so every reply subscription built later receives the
     * current selection at once; it has no value until the first selection.
     */
    private var selectedBroadcastProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    
    /**
     * Holds only the per-place reply subscriptions, so they can be dropped and rebuilt when the
     * place-code list changes without touching the other screen subscriptions.
     */
    private val setupNewNoticeReplyDisposables = CompositeDisposable()

    /**
     * Because && binds tighter than ||, the region part reads: home region equals the broadcast
     * region, or the broadcast has a theme and sending with 18 is enabled; that result must also
     * have a rewarded-action tooltip available for plain or template notices.
     */
    private fun canShowTooltipAboutFreeAction(broadcast: Broadcast): Boolean {
        return (userUseCases.getCurrentUserHomeRegion() == broadcast.regionCode
                    || broadcast.hasTheme && rewardedUseCases.isSendNotice18Enabled())
                    && (rewardedUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE, false)
                    || rewardedUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE_TEMPLATE, false))
    }

    /**
     * Read from preferences on each access, not cached.
     */
    private val selectedPlaceCode: String? get() = broadcastUseCases.getSelectedBroadcastPref()

    /**
     * The free-action tooltip wins over the promo tooltip; the promo title joins two localized
     * lines with a newline and carries a description, and (null, null) means no tooltip.
     */
    private fun getTooltipTitleAndDescription(broadcast: Broadcast): Pair<String?, String?> {
        return if(canShowTooltipAboutFreeAction(broadcast)) {
            Pair(L10n.localize("notice_try_for_free"), null)
        } else {
            if (broadcastPromoUseCase.isBroadcastButtonToolTipAvailable()) {
                Pair(buildString {
                    append(L10n.localize("broadcast_promo_tooltip_fab_title"))
                    append('\n')
                    append(L10n.localize("broadcast_promo_tooltip_title"))
                }, L10n.localize("broadcast_promo_tooltip_description"))
            } else {
                Pair(null, null)
            }
        }
    }

    /**
     * Sticker templates always take the template billing path, text goes through
     * sendTextBroadcastMessage, and Empty emits false so nothing is refreshed.
     */
    private fun handleSendNotice(draft: NoticeDraft, activity: FragmentActivity) {
        val sendNotice = when (draft.liveTemplate) {
            is BroadcastTemplate.Text -> {
                sendTextBroadcastMessage(draft, activity)
            }
            is BroadcastTemplate.Sticker -> {
                billingNavigator.sendNoticeTemplate(
                    activity = activity,
                    tag = TAG,
                    source = "wall_message",
                    regionCode = draft.regionCode,
                    themeCode = draft.themeCode,
                    repliedNoticeId = draft.repliedNoticeId,
                    cost = draft.cost,
                    templateId = draft.liveTemplate.templateId,
                    templateType = draft.liveTemplate.toTypeId(),
                    purchaseType = draft.purchaseType
                )
            }
            is BroadcastTemplate.Empty -> Maybe.just(false)
        }
        // Tied to the view's subscription container; a result of false returns early, so the cache
        // refresh and the promo flag happen only after a successful send.
        onCreateViewSubscription.add(
            sendNotice.subscribeOnIO()
                .doOnError { handleThrowable(it) }
                .subscribe { success ->
                    if (!success) return@subscribe
                    // Refresh the cached broadcasts after a notice was sent
                    broadcastUseCases.updateBroadcasts(
                        broadcastUseCases.getBroadcasts()?.mapNotNull { broadcastUseCases.getBroadcast(it) }
                    )
                    // Records that a broadcast message was sent, for the promo tooltip logic.
                    broadcastPromoUseCase.setBroadcastMessageSent()
                }
        )
    }

    private fun sendTextBroadcastMessage(
        draft: NoticeDraft,
        activity: FragmentActivity
    ): Maybe<Boolean> {
        // Repeats the caller's check so the compiler can smart-cast liveTemplate to Text below.
        if (draft.liveTemplate !is BroadcastTemplate.Text) return Maybe.just(false)
        // A template id of -1 marks free text, which is sent with its text; any other id is sent
        // as a template with its type id.
        return if (draft.liveTemplate.templateId == -1L) {
            billingNavigator.sendNotice(
                activity = activity,
                tag = TAG,
                source = "wall_message",
                regionCode = draft.regionCode,
                themeCode = draft.themeCode,
                repliedNoticeId = draft.repliedNoticeId,
                cost = draft.cost,
                text = draft.liveTemplate.text,
                purchaseType = draft.purchaseType
            )
        } else {
            billingNavigator.sendNoticeTemplate(
                activity = activity,
                tag = TAG,
                source = "wall_message",
                regionCode = draft.regionCode,
                themeCode = draft.themeCode,
                repliedNoticeId = draft.repliedNoticeId,
                cost = draft.cost,
                templateId = draft.liveTemplate.templateId,
                templateType = draft.liveTemplate.toTypeId(),
                purchaseType = draft.purchaseType
            )
        }
    }

    /**
     * Entry point for drafts coming from the create-notice UI result; the tracker event starts
     * even when no activity is attached and nothing is sent.
     */
    fun sendNotice(draft: NoticeDraft) {
        view?.activity?.let {
            handleSendNotice(draft, it)
        }
        deviceTracker.startTrackOnce(TrackerEvent.BROADCAST_MESSAGE)
    }

    /**
     * For example, with codes [a, b, c], no requested position and a stored selection of b, the
     * pager opens at 1; a stored selection of z gives -1 and falls back to 0.
     */
    private fun setupBroadcasts(placeCodes: List<String>, needOpenBroadcastPosition: Int) {
        var broadcastPosition = needOpenBroadcastPosition
        if (broadcastPosition != UNSELECTED_BROADCAST_POSITION) {
            // Resets the navigator's requested position so a later place-code emission does not
            // reopen the same tab.
            broadcastNavigator.needOpenBroadcastPosition(UNSELECTED_BROADCAST_POSITION)
        } else {
            broadcastPosition = if (selectedPlaceCode != null) {
                placeCodes.indexOf(selectedPlaceCode)
            } else {
                // Used only when no selection is stored: the user's region code picks the tab.
                placeCodes.indexOf(userUseCases.getExtendedCurrentUser().regionCode)
            }
        }
        view?.setupBroadcasts(placeCodes, if (broadcastPosition != UNSELECTED_BROADCAST_POSITION) broadcastPosition else FIRST_BROADCAST_POSITION)
    }

    /**
     * Runs once per place code on each place-code emission; a null broadcast skips the hide check,
     * yet the subscription is still built.
     */
    private fun setupNewNoticeReplyViews(placeCode: String) {
        view?.activity?.let {
            val isLocationPermissionGranted = permissionsNavigator
                .check(it, listOf("android.permission.ACCESS_FINE_LOCATION"))
                .all { result -> result.granted }

            val broadcast = broadcastUseCases.getBroadcast(placeCode)
            if (broadcast?.hasTheme == true && !isLocationPermissionGranted
                || broadcast != null && !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme
                || broadcast != null && !broadcast.enable) {
                view?.hideNewNoticeReplyBtn()
            }

            // startWith gives combineLatest a reply set at once, so it emits as soon as a
            // selection exists; distinctUntilChanged drops repeated identical pairs.
            setupNewNoticeReplyDisposables.add(
                Flowable.combineLatest(
                    selectedBroadcastProcessor,
                    broadcastUseCases.getNewNoticeReplyFlow(placeCode).startWith(emptySet<Long>())
                ) { selectedPlaceCode, newNoticeReplyIds ->
                    return@combineLatest Pair(selectedPlaceCode, newNoticeReplyIds)
                }.distinctUntilChanged()
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe ({ (selectedPlaceCode, newNoticeReplyIds) ->
                        if (placeCode == selectedPlaceCode) {
                            // Only the selected place drives the reply button, with the number of
                            // new reply ids.
                            setupNewNoticeReplyBtnState(selectedPlaceCode, newNoticeReplyIds.size)
                        }
                        // Every place redraws its own tab title; its position is looked up in the
                        // current broadcast list.
                        broadcastUseCases.getBroadcasts()?.let { broadcasts ->
                            setupTabTitle(placeCode, broadcasts.indexOf(placeCode), placeCode == selectedPlaceCode)
                        }
                    }, {
                        handleThrowable(it)
                    })
            )
        }
    }

    /**
     * The selection is persisted before it is emitted, so subscribers and scrollToNewNoticeReply
     * read the same place code.
     */
    private fun setupSelectedBroadcast(broadcast: Broadcast) {
        setupCreateNoticeBtnState(broadcast)
        broadcastUseCases.setSelectedBroadcastPref(broadcast.placeCode)
        selectedBroadcastProcessor.onNext(broadcast.placeCode)
    }

    private fun setupTabTitle(placeCode: String, position: Int, isSelected: Boolean) {
        val broadcastName = broadcastUseCases.getBroadcastName(placeCode)
        // The reply count comes from the use case, not from the id set in the combined flow.
        view?.setupTabTitle(position, broadcastName, broadcastUseCases.getNewNoticeReplyCount(placeCode), isSelected)
    }

    override val selectedBroadcastPlaceCode: String? get() = selectedBroadcastProcessor.value
    
    override val isReplyEnabled: Boolean get() = isReplyEnabledValue

    override fun navigateToBroadcastSettings() {
        view?.activity?.let { broadcastNavigator.showSettingsUi(it) }
    }
    
    /**
     * When a moderation suggestion has been received, agreement runs first and the moderation UI
     * opens from its callback; otherwise it opens directly.
     */
    override fun navigateToModeration() {
        view?.activity?.let { activity ->
            if (moderationUseCases.isSuggestionReceived()) {
                moderationUseCases.agree {
                    moderationNavigator.showModerationUi(activity, STAT_SOURCE.lowercase(Locale.getDefault()))
                }
            } else {
                val source = STAT_SOURCE.lowercase(Locale.getDefault())
                moderationNavigator.showModerationUi(activity, source)
            }
        }
    }
    
    override fun navigateToRating() {
        view?.activity?.let { ratingNavigator.showRatingUi(it) }
    }
    
    override fun onBroadcastSelected(position: Int, source: String?, isRefresh: Boolean) {
        val broadcastPlaceCodes = broadcastUseCases.getBroadcasts() ?: return
        // A position past the end of the list, or a missing broadcast, returns without any change
        // or statistics.
        if (broadcastPlaceCodes.size <= position) {
            return
        }
        val broadcast = broadcastUseCases.getBroadcast(broadcastPlaceCodes[position]) ?: return
        // A refresh re-reports statistics but leaves the stored selection and the processor
        // untouched.
        if (!isRefresh) {
            setupSelectedBroadcast(broadcast)
        }

        val isPermissionsGrantedNow = locationUseCases.getPermissionsGrantedNow()
        // The first matching branch wins: a themed broadcast without location permission reports
        // geo_permission even when it is also disabled.
        val broadcastStatX: String = when {
            broadcast.hasTheme && !isPermissionsGrantedNow ->
                "stub.geo_permission"

            !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme
                || !broadcast.enable ->
                "stub.switched_off"

            broadcastUseCases.getNotices(broadcast.placeCode).isNullOrEmpty() ->
                "stub.empty"

            else ->
                "list"
        }
        // Statistics are sent only when the caller gives a source.
        source?.let {
            UnifyStatistics.clientScreenBroadcast(
                broadcastUseCases.getBroadcastType(broadcast).stat,
                broadcast.regionCode,
                broadcast.themeCode,
                it,
                broadcastStatX
            )
        }
        // Resets the open source after each selection, so the next report does not reuse an
        // earlier source.
        broadcastUseCases.getBroadcastOpenSource().onNext("unknown")
    
        if (!isReplyEnabled) {
            return
        }
    
        setupTabTitle(broadcast.placeCode, position, true)
    }
    
    /**
     * Redraws the tab title as unselected; does nothing when replies are disabled.
     */
    override fun onBroadcastUnselected(position: Int) {
        if (!isReplyEnabled) {
            return
        }
    
        val broadcastPlaceCodes = broadcastUseCases.getBroadcasts() ?: return
        if (broadcastPlaceCodes.size <= position) {
            return
        }
        val broadcast = broadcastUseCases.getBroadcast(broadcastPlaceCodes[position]) ?: return
        setupTabTitle(broadcast.placeCode, position, false)
    }
    
    override fun onClickCreateNotice() {
        view?.activity?.let {
            // Returns from the whole method when no view is attached.
            val position = view?.getPagerCurrentPosition()?.toInt() ?: return

            broadcastUseCases.getBroadcasts()?.run {
                if (size <= position) return
                val broadcastPlaceCode = get(position)
                broadcastUseCases.getBroadcast(broadcastPlaceCode)?.let { broadcast ->
                    onCreateViewSubscription.add(
                        broadcastNavigator.showCreateNoticeUi(it, broadcast, 0L, STAT_SOURCE).subscribe ({

                        }, {
                            handleThrowable(it)
                        })
                    )
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the reply subscriptions but keeps the container usable.
        setupNewNoticeReplyDisposables.clear()
    }
    
    override fun onResume() {
        super.onResume()
    
        view?.activity?.let {
            // Runs on each resume.
            broadcastNavigator.showSelectBroadcastBottomSheet(it)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
    
        // Counts the entry and starts listening before any broadcast stream is subscribed.
        broadcastUseCases.updateBroadcstsScreenEnterCount()
        broadcastUseCases.initBroadcastListening()
    
        view?.activity?.run {
            // The emitted results are discarded; only errors are handled.
            onCreateViewSubscription.add(
                billingNavigator.getSendNoticeResult(this, TAG)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .doOnError { handleThrowable(it) }
                    .subscribe { }
            )

            onCreateViewSubscription.add(
                billingNavigator.getSendNoticeTemplateResult(this, TAG)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .doOnError { handleThrowable(it) }
                    .subscribe { }
            )

            onCreateViewSubscription.add(
                broadcastNavigator.getCreateNoticeUiResult(this)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe({
                        // Draft results are handled on the UI thread, where sendNotice needs the
                        // view's activity.
                        sendNotice(it)
                    }, {
                        handleThrowable(it)
                    })
            )
        }
    
        // Gives the pager an initial layout from the cached list; the reply subscriptions are
        // built only when the place-code flow emits.
        broadcastUseCases.getBroadcasts()?.let {
            setupBroadcasts(it, UNSELECTED_BROADCAST_POSITION)
        }

        // withLatestFrom emits only when place codes emit, and only after the position flow has
        // emitted once; a new position alone triggers nothing.
        broadcastUseCases.getPlaceCodesFlow()
            .withLatestFrom(broadcastNavigator.getNeedOpenBroadcastPositionFlow()) { placeCodes, needOpenBroadcastPosition ->
                return@withLatestFrom Pair(placeCodes, needOpenBroadcastPosition)
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ (placeCodes, needOpenBroadcastPosition) ->
                setupNewNoticeReplyDisposables.clear()
                // The clear above runs before the loop, so each place keeps exactly one reply
                // subscription.
                for (placeCode in placeCodes) {
                    setupNewNoticeReplyViews(placeCode)
                }
                setupBroadcasts(placeCodes, needOpenBroadcastPosition)
            }, ::handleThrowable).storeToComposite(onCreateViewSubscription)

        onCreateViewSubscription.add(
            broadcastUseCases.moderationEnabledFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe({
                    view?.showModeration(it)
                }, ::handleThrowable)
        )
    }

    override fun scrollToNewNoticeReply() {
        val placeCode = broadcastUseCases.getSelectedBroadcastPref() ?: return
        
        // The last id in the list is used; an empty list gives 0, which counts as no reply.
        val noticeId: Long = broadcastUseCases.getNewNoticeReplyIdsList(placeCode).lastOrNull() ?: 0
        
        if (noticeId == 0L) return
        
        broadcastNavigator.scrollToNewNoticeReply(placeCode, noticeId)
    }
    
    override fun setBroadcastPromoShown() {
        broadcastPromoUseCase.setBroadcastButtonToolTipShown()
    }

    /**
     * Location permission is checked only when the use case asks for it; otherwise it counts as
     * granted.
     */
    override fun setupCreateNoticeBtnState(broadcast: Broadcast) {
        view?.activity?.let {
            val isLocationPermissionGranted = if (broadcastUseCases.needRequestGeoPermission()) permissionsNavigator
                .check(it, listOf("android.permission.ACCESS_FINE_LOCATION"))
                .all { result -> result.granted } else true

            if (broadcast.hasTheme && !isLocationPermissionGranted
                || !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme
                || !broadcast.enable) {
                view?.hideBtnCreateNotice()
            } else {
                // Both tooltip values may be null, meaning no tooltip.
                val (title, description) = getTooltipTitleAndDescription(broadcast)
                view?.showBtnCreateNotice(title, description)
            }
        }
    }

    override fun setupNewNoticeReplyBtnState(placeCode: String, noticeReplyCount: Int) {
        view?.activity?.let {
            val isLocationPermissionGranted = permissionsNavigator
                .check(it, listOf("android.permission.ACCESS_FINE_LOCATION"))
                .all { result -> result.granted }

            // An unknown place code leaves the button unchanged.
            val broadcast = broadcastUseCases.getBroadcast(placeCode) ?: return

            if (broadcast.hasTheme && !isLocationPermissionGranted
                || !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme
                || !broadcast.enable) {
                view?.hideNewNoticeReplyBtn()
            } else {
                // The button shows only for a positive count; zero hides it.
                if (noticeReplyCount > 0) {
                    view?.showNewNoticeReplyBtn(noticeReplyCount)
                } else {
                    view?.hideNewNoticeReplyBtn()
                }
            }
        }
    }
}
