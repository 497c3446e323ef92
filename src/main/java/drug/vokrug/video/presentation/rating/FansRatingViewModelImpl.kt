/*
 * Supplies a screen with a ranked list of a stream's or a streamer's donators. Rating entries
 * become row view states, which are pushed into a behavior processor that the view reads through
 * getFansListFlow. At construction, period and isForStreamer choose the source. When period is
 * UNDEFINED it is the stream's own donators. When isForStreamer is set it is the current user's
 * donators. Otherwise it is the stream host's donators, once the host id arrives. streamerId is
 * set on the two streamer paths, and onCloseToListEnd reads it to request further pages. onCleared
 * disposes every subscription and completes the processor.
 */
package drug.vokrug.video.presentation.rating

import android.view.View

import androidx.lifecycle.ViewModel

import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

class FansRatingViewModelImpl(
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val streamFansUseCases: IStreamFansUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val commandNavigator: ICommandNavigator,
    private val period: FansPeriodType,
    private val isForStreamer: Boolean,
    private val richTextInteractor: IRichTextInteractor,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val commonNavigator: ICommonNavigator
) : ViewModel(), IFansRatingViewModel {

    /**
     * Stays null on the per-stream path and until the host id arrives; while null,
     * onCloseToListEnd requests no further streamer pages.
     */
    private var streamerId: Long? = null
    private val getHosterIdDisposable = CompositeDisposable()
    // Declared before init so the subscriptions made by loadDonatorsOnInit are not overwritten
    private var fanItemClickDisposable = Disposables.disposed()
    /**
     * A behavior processor replays the latest list, so a view that subscribes after data arrived
     * still gets the current rows.
     */
    private val dataProcessor = io.reactivex.processors.BehaviorProcessor.create<List<FanListItemViewState>>()
    private var dataDisposable = Disposables.disposed()
    private var hasMoreDisposable = Disposables.disposed()
    /**
     * Becomes "stream.fan_list." followed by the period's statText, and is passed as the source
     * when a friend request is sent.
     */
    private var statSource = ""

    init {
        loadDonatorsOnInit()
        statSource = "stream.fan_list.${period.statText}"
    }

    /**
     * Gives back a copy of the shared current user whose vipLevel is replaced with the visible
     * level.
     */
    override fun getCurrentUser(): User {
            return userUseCases
                .getSharedCurrentUser()
                .let { it.copy(vipLevel = userUseCases.getVisibleVipLevel(it.userId)) }
        }

    override fun getFansListFlow(): Flowable<List<FanListItemViewState>> = dataProcessor

    /**
     * Swaps the buttons at once, without waiting for the outcome of the friend request.
     */
    fun addFanToFriends(userId: Long, addBtn: View, removeBtn: View) {
        friendsUseCases.tryAddToFriends(userId, statSource)
        addBtn.visibility = View.GONE
        removeBtn.visibility = View.VISIBLE
    }

    private fun getDonatorsForStream() {
        // Asks for a fresh first load; the list stream subscribed below then emits each updated
        // list, including later pages.
        streamFansUseCases.loadDonatorsForStream(streamId, update = true)
        streamFansUseCases.getDonatorsListForStream(streamId)
            .map { mapToViewStates(it) }
            .subscribeOnIO()
            .subscribe({
                dataProcessor.onNext(it)
            }, {
                it.handleThrowable()
            }, {})
            .let { dataDisposable = it }
    }

    private fun getDonatorsForStreamer(streamerId: Long) {
        // Only donations for the chosen period are loaded, since forAllDonations is false.
        streamFansUseCases.loadDonatorsForStreamer(
            streamerId = streamerId,
            update = true,
            period = period,
            forAllDonations = false
        )
        streamFansUseCases.getDonatorsListForStreamer(streamerId, period)
            .map { mapToViewStates(it) }
            .subscribeOnIO()
            .subscribe({
                dataProcessor.onNext(it)
            }, {
                it.handleThrowable()
            }, {})
            .let { dataDisposable = it }
    }

    private fun loadDonatorsOnInit() {
        when {
            // Checked first, so an UNDEFINED period shows the stream's list even when
            // isForStreamer is true.
            period == FansPeriodType.UNDEFINED -> getDonatorsForStream()
            isForStreamer -> {
                val currentUserId = userUseCases.getCurrentUserId()
                // Stored so onCloseToListEnd can page this streamer's list.
                streamerId = currentUserId
                getDonatorsForStreamer(currentUserId)
            }
            else -> streamUseCases.getHosterUserId(streamId)
                .firstElement()
                .doOnSuccess { streamerId = it }
                .subscribeOnIO()
                .subscribe({
                    // Only the first host id is used, and doOnSuccess has already saved it in
                    // streamerId by the time this runs.
                    getDonatorsForStreamer(it!!)
                }, {
                    it.handleThrowable()
                }, {})
                .let { getHosterIdDisposable.add(it) }
        }
    }

    /**
     * Deleted users are filtered out before indexing, so places stay contiguous. For example,
     * entries A, deleted B and C give A place 1 and C place 2.
     */
    private fun <T : FansRating> mapToViewStates(list: List<T>): List<FanListItemViewState> {
        return list
            .filter { !userUseCases.getSharedUser(it.userId).deleted }
            .mapIndexed { index, item ->
                val user = userUseCases.getSharedUser(item.userId)
                val sex = L10n.localizeSex("fan_donation_info", user.isMale)
                val isCurrentUser = userUseCases.isCurrentUser(userId = user.userId)
                // A pending friend request counts as friendship, so that row shows the remove
                // button instead of the add button.
                val isFriend = friendsUseCases.isFriend(user.userId) || friendsUseCases.isFriendshipRequestSent(user.userId)
                val itemText = if (isCurrentUser) L10n.localize("you") else user.nick
                val nickSpannableString = richTextInteractor.build(itemText, IRichTextInteractor.BuildType.SMILES)
                // The current user's row gets the green background and brand tint, and shows the
                // localized "you" instead of the nick.
                val (backgroundRes, textColor, nickColor) = if (isCurrentUser) Triple(R.drawable.bg_green_with_ripple_dark_bg, R.attr.themeTintsBrand, R.attr.themeTintsBrand)
                        else Triple(R.drawable.ripple_dark_rect_bg, R.attr.themeOnSurfaceHigh, R.attr.themeLabelsSecondary)
                // Friend buttons are only visible in the streamer's own view. The add action
                // updates the row's buttons through the binding passed in.
                FanListItemViewState(
                    user = user.copy(vipLevel = userUseCases.getVisibleVipLevel(user.userId)),
                    nick = nickSpannableString,
                    vipLevel = userUseCases.getVisibleVipLevel(user.userId),
                    place = index + 1,
                    placeText = (index + 1).toString(),
                    debitInfoText = sex,
                    diamondsContributionText = StringUtils.getFormattedBalanceString(item.diamonds),
                    coinsContributionText = StringUtils.getFormattedBalanceString(item.coins),
                    bgDrawable = backgroundRes,
                    placeColorAttr = textColor,
                    nickColorAttr = nickColor,
                    addFriendBtnVisibility = isForStreamer && !isFriend,
                    removeFriendBtnVisibility = isForStreamer && isFriend,
                    addFriendBtnAction = { userId, binding -> addFanToFriends(userId, binding.addFriendButton, binding.removeFriendButton) },
                    removeFriendBtnAction = ::removeFanFromFriends
                )
            }
    }

    /**
     * Removes nothing; it only shows a toast saying the user is already a friend or that a request
     * was already sent.
     */
    private fun removeFanFromFriends(userId: Long) {
        val l10nTag =
            when (friendsUseCases.isFriend(userId)) {
                true -> "contacts_already_friend"
                false -> "contacts_already_sent"
            }
        L10n.localize(l10nTag)
            .also { commonNavigator.showToast(it) }
    }

    override fun onCleared() {
        // The data subscription is disposed before the processor completes, so no list can be
        // pushed after completion.
        dataDisposable.dispose()
        dataProcessor.onComplete()
        fanItemClickDisposable.dispose()
        getHosterIdDisposable.dispose()
        hasMoreDisposable.dispose()
    }

    override fun onCloseToListEnd() {
        // Per-stream paging: the next page is requested only when hasMoreForStream emits true.
        if (period == FansPeriodType.UNDEFINED) {
            streamFansUseCases.hasMoreForStream(streamId)
                .filterIsTrue()
                .subscribeOnIO()
                .subscribe({
                    // update = false asks for the next page; the resulting list reaches the view
                    // through the subscription made in getDonatorsForStream.
                    streamFansUseCases.loadDonatorsForStream(streamId, update = false)
                }, {
                    it.handleThrowable()
                }, {})
                .let { hasMoreDisposable = it }
            return
        }
        streamerId?.let { streamerId ->
            streamFansUseCases.hasMoreForStreamer(streamerId, period)
                .filterIsTrue()
                .subscribeOnIO()
                .subscribe({
                    // The same paging request for the streamer, using the period and streamerId
                    // captured at init.
                    streamFansUseCases.loadDonatorsForStreamer(streamerId, update = false, period = period, forAllDonations = false)
                }, {
                    it.handleThrowable()
                }, {})
                .let {
                    hasMoreDisposable = it
                }
        }
    }

    override fun onItemClick(item: FanListItemViewState) {
        // A new host lookup starts only when the previous click subscription reports disposed, so
        // repeated taps while one is pending are ignored.
        if (fanItemClickDisposable.isDisposed) {
            streamUseCases.getHosterUserId(streamId)
                .firstElement()
                .subscribeOnIO()
                .subscribe({
                    val userId = item.user.userId
                    // Opens the fan's profile, passing the fan id, the host id and this stream id.
                    commandNavigator.navigate(
                        NavigationCommand.To(StreamingNavigationGraphDirections.showUser(userId, it!!, streamId))
                    )
                }, {
                    it.handleThrowable()
                }, {})
                .let { fanItemClickDisposable = it }
        }
    }

    override fun getWithdrawalStubImageResId(): Int =
        when (streamRatingUseCases.getRatingScoreType()) {
            // The RUBLES score type gets the withdrawal banner; any other type gets the rating
            // banner.
            RatingScore.RUBLES -> drug.vokrug.video.R.drawable.ic_streamer_withdrawal_banner
            else -> drug.vokrug.video.R.drawable.ic_streamer_withdrawal_rating_banner
        }

    override fun getWithdrawalStubText(): String =
        when (streamRatingUseCases.getRatingScoreType()) {
            // Paired with the stub image above: the empty-list text mentions withdrawal only for
            // RUBLES.
            RatingScore.RUBLES -> L10n.localize("fans_streamer_empty_list_text_withdrawal")
            else -> L10n.localize("fans_streamer_empty_list_text_no_withdrawal")
        }
}
