/*
 * Drives the favorites list screen by mapping the repository's favorite-users flow into a screen
 * state and handling user actions as intents. The view turns the state into user rows, each
 * carrying callbacks back into this view model. The view sends actions as intents into a behavior
 * processor, and this class handles them on the UI thread. Creating the view model queues a
 * favorites request. Opening a profile is gated on the VIP favorites benefit, and without it the
 * VIP screen opens instead.
 */
package com.lannetia.friends.presentation.favorites

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

import com.lannetia.favorites.data.FavoriteUsersResponse
import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.favorites.domain.IFavoritesRepository

import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.vip.model.VipBenefit

import io.reactivex.Flowable

class FavoritesListViewModel(
    private val favoritesRepository: IFavoritesRepository,
    private val richTextInteractor: IRichTextInteractor,
    private val userNavigator: IUserNavigator,
    private val giftNavigator: IGiftsNavigator,
    private val moderationNavigator: IModerationNavigator,
    private val messagingNavigator: IMessagingNavigator,
    private val commonNavigator: ICommonNavigator,
    private val vipNavigator: IVipNavigator,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val favoriteStatUseCase: IFavoriteStatsUseCase
) : ViewModel(), IFavoritesListViewModel {

    /**
     * Starts at Idle so that a new subscriber always receives a value. A behavior processor
     * replays only its latest item, so an intent that gets replaced before anyone subscribes is
     * never handled.
     */
    private val intentsProcessor: io.reactivex.processors.BehaviorProcessor<FavoriteListIntent> = io.reactivex.processors.BehaviorProcessor.createDefault<FavoriteListIntent>(FavoriteListIntent.Idle)
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // This is sent before the subscription below exists. The processor keeps it as its latest
        // value and replays it on subscribe, so the initial request is not lost.
        sendIntent(FavoriteListIntent.RequestFavoriteUsers)
        // Intents are handled on the UI thread because the handlers open screens, dialogs and
        // toasts.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(intentsProcessor)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::processIntents)
        )
    }

    /**
     * Runs the action only when the favorites benefit is available. Otherwise a ShowVip intent is
     * queued, so the VIP screen opens on a later UI-thread pass. The cast throws unless the
     * context is a FragmentActivity.
     */
    private fun checkForVipAndExecute(context: Context, action: () -> Unit) {
        if (!isFavoritesAvailable()) {
            sendIntent(FavoriteListIntent.ShowVip(context as FragmentActivity))
            return
        }
        action()
    }

    /**
     * Each call maps the repository flow again. The VIP check runs on every emission, so
     * showStubButton reflects the VIP level at that moment.
     */
    override fun getViewState(): Flowable<FavoritesListViewState> = mapToViewState(favoritesRepository.getFavoriteUsersFlow())

    /**
     * Build view state for favorites list screen
     *
     * @param source result of executing [IFavoritesRepository.getFavoriteUsersFlow]
     * @return the view state
     */
    private fun mapToViewState(source: Flowable<FavoriteUsersResponse>): Flowable<FavoritesListViewState> = source.map { favoritesState ->
        val favoritesItemViewStates = favoritesState.favoriteUsers
            .map {
                // Every row gets the same method references bound to this view model. The view
                // passes the context and user id when a callback fires.
                FavoritesItemViewState(
                    user = it,
                    nickname = richTextInteractor.build(it.nick, IRichTextInteractor.BuildType.SMILES),
                    onRootClick = ::showProfile,
                    sendMessage = ::sendMessage,
                    sendPresent = ::sendPresent,
                    sendComplaint = ::sendComplaint,
                    isFavoritesAvailable = ::isFavoritesAvailable,
                    showVip = ::showVip
                )
            }
        val hasItems = favoritesItemViewStates.isNotEmpty()
        // Worked example: complete=true, hasMore=false and zero users gives the stub only.
        val showStub = favoritesState.complete && !favoritesState.hasMore && !hasItems
        // Worked example: complete=false and hasMore=true with 5 users gives no loader but adds a
        // footer row, while the same flags with 0 users give the full-screen loader. With
        // complete=false and hasMore=false, neither loader nor footer is shown.
        val loading = !favoritesState.complete && favoritesState.hasMore
        val showLoader = loading && !hasItems
        val needFooter = loading && hasItems
        val list = if (needFooter) {
            favoritesItemViewStates
                .plus(
                    ListFooterDelegateViewState()
                )
        } else {
            favoritesItemViewStates
        }

        // Because the stub requires zero items, showList and showStub are never both true.
        FavoritesListViewState(
            listItems = list,
            showList = hasItems,
            showStub = showStub,
            showLoader = showLoader,
            showStubButton = !isFavoritesAvailable()
        )
    }

    /**
     * Reads the current user's VIP level on each call, so the result follows level changes.
     */
    override fun isFavoritesAvailable(): Boolean = vipBenefitsUseCase
        .isBenefitAvailable(userUseCases.getSharedCurrentUser().vipLevel, VipBenefit.FAVORITE)

    /**
     * Disposing first stops handling before the processor completes, and intents sent after this
     * are ignored.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        intentsProcessor.onComplete()
    }

    override fun sendIntent(intent: FavoriteListIntent) {
        intentsProcessor.onNext(intent)
    }

    /**
     * Idle is only the processor's initial default value, so it is ignored here.
     */
    fun processIntents(intent: FavoriteListIntent) {
        when (intent) {
            is FavoriteListIntent.RequestFavoriteUsers -> requestItems()
            is FavoriteListIntent.RemoveUserFromFavorites -> removeFromFavorites(intent.userId)
            is FavoriteListIntent.ShowRemoveUserDialog -> showRemoveDialog(
                intent.fragmentManager,
                intent.user
            )
            is FavoriteListIntent.ShowVip -> showVip(intent.activity)
            is FavoriteListIntent.ShowVipFromStub -> showVip(
                intent.activity,
                IFavoriteStatsUseCase.FavoriteStatSource.FavoritesStubButton.source
            )
            is FavoriteListIntent.Idle -> {
                // do nothing
            }
        }
    }

    /**
     * Records the statistic before asking the repository to remove the user, then shows a toast by
     * its localization key.
     */
    private fun removeFromFavorites(userId: Long) {
        favoriteStatUseCase.trackRemoveFromFavorites(userId, IFavoriteStatsUseCase.FavoriteStatSource.Favorites)
        favoritesRepository.removeFromFavorites(userId)
        commonNavigator.showToast("removed_from_favorites")
    }

    /**
     * Requests the page starting at the offset the repository keeps, so repeated requests move
     * through the pages from that stored offset.
     */
    private fun requestItems() {
        favoritesRepository.requestFavoriteUsers(favoritesRepository.getFavoriteUsersOffset())
    }

    fun sendComplaint(context: Context, userId: Long) {
        moderationNavigator.complaintOnUser(context, userId, favoriteStatUseCase.complaintStatSource)
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    fun sendMessage(context: Context, userId: Long) {
        messagingNavigator.showDialog(
            context as Activity,
            userId,
            OpenChatSource.Favorites,
            favoriteStatUseCase.chatStatSource
        )
    }

    fun sendPresent(context: Context, userId: Long) {
        giftNavigator.showGiftMarket(
            context as FragmentActivity,
            userId,
            favoriteStatUseCase.giftStatSource
        )
    }

    /**
     * Among the row callbacks, only opening a profile is wrapped in the VIP check.
     */
    fun showProfile(activity: Context, userId: Long) = checkForVipAndExecute(activity) {
        userNavigator.showProfile(activity as Activity, userId, favoriteStatUseCase.profileStatSource)
    }

    private fun showRemoveDialog(fragmentManager: FragmentManager, user: User) {
        // The localized text is built with the user's nickname, then smileys are rendered into it.
        val info = L10n.localize("dialog_info_delete_favorite", user.nick)
        val message = richTextInteractor.build(info, IRichTextInteractor.BuildType.SMILES)
        favoriteStatUseCase.trackShowRemoveFromFavoritesDialog(user.userId, IFavoriteStatsUseCase.FavoriteStatSource.Favorites)
        RemoveFromFavoritesDialog.showDialog(fragmentManager, user.userId, message)
    }

    /**
     * Only ShowVipFromStub passes an explicit stat source, and every other path uses the default.
     */
    private fun showVip(activity: FragmentActivity, statSource: String = "") {
        vipNavigator.launchFromFavorites(activity, statSource)
    }

    /**
     * Public overload used as a row callback. The context must be a FragmentActivity.
     */
    fun showVip(context: Context) {
        showVip(context as FragmentActivity)
    }
}
