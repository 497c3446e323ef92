/*
 * View model behind the friends screen. It hands user actions (accept, reject, complain, message,
 * gift, open profile) to the injected use cases and navigators, and gives the views theme
 * attribute ids, tab titles and rich-text spans. The incoming friendship requests flow is used
 * twice: getRequestsCountFlow counts each emitted set, and updateIncomingRequests calls
 * getExtendedUser for each id in it. That subscription sits in a composite disposable that
 * onCleared clears. Name or status spans come from the first extended user the user flow emits,
 * mapped to a string and then to a smile span.
 */
package com.lannetia.friends.presentation

import android.app.Activity
import android.content.Context
import android.text.SpannableString

import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.friends.R

import drug.vokrug.ICommonNavigator
import drug.vokrug.IMainScreenNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases


import io.reactivex.internal.operators.maybe.MaybeMap

import io.reactivex.Flowable
import io.reactivex.Maybe

class FriendsListMainViewModelImpl(
    private val friendsUseCases: IFriendsUseCases,
    private val userUseCases: IUserUseCases,
    private val commonNavigator: ICommonNavigator,
    private val userNavigator: IUserNavigator,
    private val prefsUseCases: IPrefsUseCases,
    private val messagingNavigator: IMessagingNavigator,
    private val mainScreenNavigator: IMainScreenNavigator,
    private val giftNavigator: IGiftsNavigator,
    private val moderationNavigator: IModerationNavigator,
    private val richTextInteractor: IRichTextInteractor,
    private val favoriteStatUseCase: IFavoriteStatsUseCase
) : ViewModel(), IFriendsListMainViewModel {

    /**
     * Holds the subscriptions made by updateIncomingRequests. onCleared clears them so they do not
     * outlive the view model.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Source tag passed to moderation, messaging and profile navigation. In addFriend and
     * rejectFriend the parameter of the same name shadows it.
     */
    private val statSource = "Friends"
    /**
     * Preference key that backs isTooltipShown.
     */
    private val contactsTooltipPref = "isContactsTooltipShown"

    /**
     * Runs three steps in order: it adds the friend through the use case, records the user as a
     * fresh familiar, then shows the toast keyed "frienship_accepted".
     */
    override fun addFriend(userId: Long, statSource: String) {
        friendsUseCases.addToFriends(userId, statSource)
        userUseCases.addFreshFamiliar(userId)
        commonNavigator.showToast("frienship_accepted")
    }

    override fun complaintOnUser(context: Context, userId: Long) {
        moderationNavigator.complaintOnUser(context, userId, statSource)
    }

    override fun fetchIncomingFriendshipRequests() {
        friendsUseCases.updateIncomingFriendshipRequests()
    }

    @AttrRes
    override fun getMenuIconsTintAttr(isFriendsOnMain: Boolean): Int {
        // On the main screen, menu icons use the static light colour. Elsewhere they use the brand
        // tint.
        return if (isFriendsOnMain) R.attr.themeStaticPrimaryLight else R.attr.themeTintsBrand
    }

    /**
     * Maps each emitted set of requesting ids to its size. For example, {5, 9, 12} emits 3, and an
     * empty set emits 0.
     */
    override fun getRequestsCountFlow(): Flowable<Int> = friendsUseCases.getIncomingFriendshipRequestsFlow().map(::countRequests)

    /**
     * Always returns three attribute ids, and only the first depends on the input: brand tint when
     * the tab is selected, secondary label colour otherwise. The isFriendsOnMain branches give
     * identical lists.
     */
    override fun getTabColorAttrs(isTabSelected: Boolean, isFriendsOnMain: Boolean): List<Int> {
        return when {
            isTabSelected -> when {
                isFriendsOnMain -> listOf(R.attr.themeTintsBrand, R.attr.themeTintsBrand, R.attr.themeStaticPrimaryLight)
                else            -> listOf(R.attr.themeTintsBrand, R.attr.themeTintsBrand, R.attr.themeStaticPrimaryLight)
            }
            else -> when {
                isFriendsOnMain -> listOf(
                    R.attr.themeLabelsSecondary,
                    R.attr.themeTintsBrand,
                    R.attr.themeStaticPrimaryLight
                )
                else            -> listOf(R.attr.themeLabelsSecondary, R.attr.themeTintsBrand, R.attr.themeStaticPrimaryLight)
            }
        }
    }

    /**
     * Returns two attribute ids, a container background and an accent, chosen by whether friends
     * are shown on the main screen.
     */
    override fun getTabContainerColors(isFriendsOnMain: Boolean): List<Int> {
        return when {
            isFriendsOnMain -> listOf(R.attr.themeBackgroundTertiary, R.attr.themeAccentGold)
            else            -> listOf(R.attr.themeElevation04dp, R.attr.themeTintsBrand)
        }
    }

    /**
     * Positions follow FriendsListPagerAdapter: 0 friends, 1 requests, 2 favorites. Any other
     * position yields an empty string.
     */
    override fun getTabTitle(tabPosition: Int): String =
        when (tabPosition) {
            0    -> L10n.localize("friends")
            1    -> L10n.localize("friends_requests")
            2    -> L10n.localize("favorites_page")
            else -> ""
        }

    override fun getUserCity(userId: Long): String = userUseCases.getUserCity(userId)

    /**
     * Takes only the first ExtendedUser emitted, so the Maybe completes empty if the flow ends
     * without emitting. It then maps that user to a status or name and turns the result into a
     * smile span.
     */
    override fun getUserNameOrStatusSpanMaybe(userId: Long): Maybe<SpannableString> {
        val extendedUserFlow = userUseCases.getExtendedUserFlow(userId)
        return MaybeMap(
            MaybeMap(extendedUserFlow.firstElement(), { user: ExtendedUser -> formatUserNameOrStatus(user) }),
            { status: String -> buildSmileSpan(status) }
        )
    }

    override fun getUserNicknameSpan(nick: String): SpannableString {
        return richTextInteractor.build(nick, IRichTextInteractor.BuildType.SMILES)
    }

    /**
     * Stored in prefs under contactsTooltipPref and reads false until something is written.
     */
    override var isTooltipShown: Boolean
        get() = prefsUseCases.get(contactsTooltipPref, false)
        set(isShown) = prefsUseCases.put(contactsTooltipPref, isShown)

    override fun isUserOnline(userId: Long): Boolean = userUseCases.isUserOnline(userId)

    /**
     * clear disposes every held subscription and leaves the container usable.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Wraps the single id in a set for the use case, removes the fresh-familiar mark, then shows
     * the "frienship_rejected" toast.
     */
    override fun rejectFriend(userId: Long, statSource: String) {
        friendsUseCases.removeFriendshipRequests(setOf(userId), statSource)
        userUseCases.removeFreshFamiliar(userId)
        commonNavigator.showToast("frienship_rejected")
    }

    /**
     * The dropdown flag selects the open-chat method: ContextMenu when true, Button when false.
     */
    override fun sendMessage(context: Context, userId: Long, fromDropdown: Boolean) {
        val source = when (fromDropdown) {
            true -> OpenChatSource.Methods.ContextMenu
            false -> OpenChatSource.Methods.Button
        }
        // The context must be an Activity, or the cast throws ClassCastException.
        messagingNavigator.showDialog(context as Activity, userId, OpenChatSource.Friends(source), this.statSource)
    }

    override fun sendPresent(context: Context, userId: Long) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        giftNavigator.showGiftMarket(context as FragmentActivity, userId, "friends.context")
    }

    override fun showProfile(context: Context, userId: Long) {
        userNavigator.showProfile(context as Activity, userId, statSource)
    }

    override fun startContactsAnalyzer(context: Context) = mainScreenNavigator.openContactsAnalyzer(context, false)

    override fun trackOpenFavoritesScreen() {
        favoriteStatUseCase.trackOpenFavoritesScreen()
    }

    /**
     * Subscribes on the IO scheduler. Emissions the subscriber cannot keep up with are dropped,
     * and errors are logged. Each call adds a further subscription to the composite.
     */
    override fun updateIncomingRequests() {
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(friendsUseCases.getIncomingFriendshipRequestsFlow().onBackpressureDrop())
                .subscribeWithLogError { loadRequestingUsers(it) }
        )
    }

    /**
     * A non-empty status wins. Otherwise both names go through the localized pattern, for example
     * "Ann" and "Lee". If only one name is present, it is used alone, and with neither the result
     * is "".
     */
    private fun formatUserNameOrStatus(extendedUser: ExtendedUser): String {
        val firstName = extendedUser.component2()
        val secondName = extendedUser.component3()
        val user = extendedUser.component6()
        return if (user.status.isNotEmpty()) {
            user.status
        } else {
            if (firstName.isNotEmpty() && secondName.isNotEmpty()) {
                L10n.localize("profile_name_pattern", firstName, secondName)
            } else if (firstName.isNotEmpty()) {
                firstName
            } else if (secondName.isNotEmpty()) {
                secondName
            } else {
                ""
            }
        }
    }

    private fun buildSmileSpan(status: String) = richTextInteractor.build(status, IRichTextInteractor.BuildType.SMILES)

    /**
     * Calls getExtendedUser once per requesting id and ignores what it returns.
     */
    private fun loadRequestingUsers(requestingUserIds: Set<Long>) =
        requestingUserIds.forEach { userUseCases.getExtendedUser(it) }

    private fun countRequests(requestingUserIds: Set<Long>) = requestingUserIds.size
}
