/*
 * Turns subscription intents and repository flows into list view state for the follows and
 * subscribers sheets. Intents passed to sendIntent go into a processor that is subscribed at
 * construction. That subscription hands each intent to processIntents on the UI scheduler, which
 * dispatches to repository requests, deletions, the remove dialog or the stream screen.
 * getViewState picks the repository flow by Type and combines it with the subscription stream
 * list. It maps each resulting pair to a SubscriptionsFragmentViewState whose flags drive list,
 * stub and loader visibility.
 */
package com.lannetia.subscriptions.presentation

import android.app.Activity
import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.lannetia.subscriptions.data.SubsRequestAnswer
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import com.lannetia.subscriptions.presentation.SubscriptionsBottomSheetFragment.Type
import com.lannetia.subscriptions.presentation.dialog.RemoveSubsChoiceDialog
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.User
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

class SubscriptionsViewModel(
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val richTextInteractor: IRichTextInteractor,
    private val userNavigator: IUserNavigator,
    private val deeplinkNavigator: IDeepLinkNavigator,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val streamUseCases: IVideoStreamUseCases,
) : ViewModel(), ISubscriptionsViewModel {

    /**
     * Starts out holding Idle, so the subscription made in init first receives Idle, which
     * processIntents ignores.
     */
    private val intentsProcessor = BehaviorProcessor.createDefault<SubscriptionIntent>(SubscriptionIntent.Idle)
    private val compositeDisposable = CompositeDisposable()

    init {
        // Subscribed once for the model's lifetime; because of observeOnUI, processIntents and
        // everything it triggers run on the UI scheduler.
        compositeDisposable.add(
            intentsProcessor.subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::processIntents)
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Completing the processor ends the intent stream, so intents sent afterwards no longer
        // reach processIntents.
        intentsProcessor.onComplete()
    }

    override fun sendIntent(intent: SubscriptionIntent) {
        intentsProcessor.onNext(intent)
    }

    override fun getViewState(type: Type): Flowable<SubscriptionsFragmentViewState> {
        val itemsSource = when (type) {
            Type.FOLLOWS -> subscriptionsRepository.getFollowsFlow()
            Type.SUBSCRIBERS -> subscriptionsRepository.getSubscribersFlow()
        }
        return mapToViewState(itemsSource, type)
    }

    private fun deleteSub(userId: Long, type: Type) {
        // Only asks the repository to remove the user; the screen changes only when the
        // repository's flow emits a new answer.
        when (type) {
            Type.FOLLOWS -> subscriptionsRepository.deleteFollow(userId)
            Type.SUBSCRIBERS -> subscriptionsRepository.deleteSubscriber(userId)
        }
    }

    // Ids of the first hoster of every stream from the subscriptions list
    private fun getCurrentlyStreamingSubscriptions() =
        streamUseCases.getStreamsListFlow(StreamListType.SUBSCRIPTIONS).mapList {
            // Gives null for a stream with no hosters, so the resulting list can hold nulls, which
            // is why it is later cast to List<Long?>.
            it.hosters.firstOrNull()
        }

    private fun getOpenProfileStatSource(type: Type): String {
        // This string is stored in every list item and later passed to onItemClicked as the
        // profile stat source.
        return when (type) {
            Type.FOLLOWS -> "SubscriptionsScreen"
            Type.SUBSCRIBERS -> "SubscribersScreen"
        }
    }

    private fun getRemoveDialogDescriptionText(user: User, type: Type): SpannableString {
        val string = when (type) {
            Type.FOLLOWS -> L10n.localize("dialog_info_delete_follow", user.nick)
            // The subscriber text also receives 0 or 1, chosen by the user's sex flag, as an extra
            // localization argument.
            Type.SUBSCRIBERS -> L10n.localize("dialog_info_delete_subscriber", user.nick, if (user.sex) 0 else 1)
        }
        return richTextInteractor.build(string, IRichTextInteractor.BuildType.SMILES)
    }

    private fun getRemoveDialogTitleText(type: Type): String {
        return when (type) {
            Type.FOLLOWS -> L10n.localize("dialog_title_delete_follow")
            Type.SUBSCRIBERS -> L10n.localize("dialog_title_delete_subscriber")
        }
    }

    private fun getUserNick(user: User): SpannableString {
        return richTextInteractor.build(user.nick, IRichTextInteractor.BuildType.SMILES)
    }

    private fun getUserNameOrStatusSpan(user: ExtendedUser): SpannableString {
        // Takes the first non-empty option: status, then name and surname joined through
        // profile_name_pattern, then name alone, then surname alone, otherwise empty. E.g. an
        // empty status, name "Ann" and an empty surname give "Ann".
        val text = when {
            user.user.status.isNotEmpty() -> user.user.status
            user.name.isNotEmpty() && user.surname.isNotEmpty() -> L10n.localize(
                "profile_name_pattern",
                user.name,
                user.surname
            )
            user.name.isNotEmpty() -> user.name
            user.surname.isNotEmpty() -> user.surname
            else -> ""
        }
        return richTextInteractor.build(text, IRichTextInteractor.BuildType.SMILES)
    }

    private fun mapToViewState(source: Flowable<SubsRequestAnswer>, type: Type): Flowable<SubscriptionsFragmentViewState> {
        val streamsSource = getCurrentlyStreamingSubscriptions()

        // combineLatest emits nothing until both the subs flow and the stream flow have emitted
        // once. After that it rebuilds the whole state whenever either one emits.
        return Flowable.combineLatest(source, streamsSource, BiFunction(::zipToPair))
            .map { pair -> buildViewStateFromPair(this, type, pair) }
    }

    /**
     * Untyped pair: buildViewStateFromPair casts both parts back, relying on mapToViewState
     * putting the subs answer first and the stream ids second.
     */
    private fun zipToPair(r1: Any?, r2: Any?): Pair<Any?, Any?> = r1 to r2

    private fun buildViewStateFromPair(model: SubscriptionsViewModel, type: Type, p: Pair<Any?, Any?>): SubscriptionsFragmentViewState {
        val result: SubsRequestAnswer = p.first as SubsRequestAnswer
        @Suppress("UNCHECKED_CAST")
        val streamIds: List<Long?> = p.second as List<Long?>
        // distinct drops equal subsData entries before mapping. An item counts as streaming when
        // its own streamId is positive or its userId is among the first hosters of current
        // subscription streams.
        val listItems = result.subsData.distinct().map {
            SubscriptionsViewState(
                    user = it.extendedUser.user,
                    nickname = model.getUserNick(it.extendedUser.user),
                    nameOrStatus = model.getUserNameOrStatusSpan(it.extendedUser),
                    statSource = model.getOpenProfileStatSource(type),
                    isStreaming = it.streamId > 0 || streamIds.contains(it.userId),
                    onClick = model::onItemClicked
            )
        }
        val isNotEmpty = listItems.isNotEmpty()
        // The stub shows only when loading is complete, nothing more remains and the list is
        // empty; the loader shows only when more remains and the list is empty. E.g. hasMore true
        // with 0 items turns on only the loader, while complete true with hasMore false and 0
        // items turns on only the stub. Complete false with hasMore false and 0 items turns on
        // none of them.
        val showStub = result.complete && !result.hasMore && !isNotEmpty
        val showLoader = result.hasMore && !isNotEmpty

        // When there are items and more remains, a footer view state is appended after the users,
        // and the loader stays off.
        val items = if (result.hasMore && isNotEmpty) {
            listItems + ListFooterDelegateViewState()
        } else {
            listItems
        }

        return SubscriptionsFragmentViewState(items, isNotEmpty, showStub, showLoader)
    }

    /**
     * Public because each item's onClick refers to it; it opens the profile using the item's stat
     * source.
     */
    fun onItemClicked(activity: Activity, userId: Long, statSource: String) {
        userNavigator.showProfile(activity, userId, statSource)
    }

    private fun openVideoStreams(activity: FragmentActivity, type: Type) {
        // Reports the stream screen with a source that depends on the list type, then hands the
        // generated deep link string to the navigator.
        when (type) {
            Type.FOLLOWS -> UnifyStatistics.clientScreenStreams("subscriptions_list")
            Type.SUBSCRIBERS -> UnifyStatistics.clientScreenStreams("subscribers_list")
        }
        val streamListType = deeplinkUseCases.getVideoStreamDeepLink(0, 0).toString()
        deeplinkNavigator.handleDeepLink(activity, streamListType)
    }

    private fun requestSubs(type: Type) {
        when (type) {
            // Requests the next portion, starting from the offset the repository currently keeps
            // for that list.
            Type.FOLLOWS -> subscriptionsRepository.requestFollows(subscriptionsRepository.getFollowsOffset())
            Type.SUBSCRIBERS -> subscriptionsRepository.requestSubscribers(subscriptionsRepository.getSubscribersOffset())
        }
    }

    private fun showRemoveDialog(fragmentActivity: FragmentManager, user: User, type: Type) {
        // The dialog receives the user id along with the localized title and the rich-text
        // description for the list type.
        RemoveSubsChoiceDialog.showDialog(fragmentActivity, user.userId, getRemoveDialogTitleText(type), getRemoveDialogDescriptionText(user, type))
    }

    fun processIntents(intent: SubscriptionIntent) {
        // Idle does nothing, so the processor's initial value triggers no action; every other
        // intent maps to exactly one private action.
        when (intent) {
            is SubscriptionIntent.Idle -> {
            }
            is SubscriptionIntent.RequestSubs -> requestSubs(intent.type)
            is SubscriptionIntent.DeleteUserFromList -> deleteSub(intent.userId, intent.type)
            is SubscriptionIntent.ShowRemoveDialog -> showRemoveDialog(intent.fragmentManager, intent.user, intent.type)
            is SubscriptionIntent.OpenVideoStreams -> openVideoStreams(intent.activity, intent.type)
        }
    }
}
