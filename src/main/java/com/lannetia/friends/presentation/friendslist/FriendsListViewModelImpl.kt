/*
 * Builds the friends screen state by combining four reactive sources: a capped preview of incoming
 * requests, online friends, offline friends and fresh familiars. Each source emits sets of user
 * ids, which are turned into row items through the user use cases. combineLatest calls
 * prepareItemsList whenever any source emits, but only after all four have emitted once.
 * prepareItemsList puts a header before each non-empty section, orders the sections by two feature
 * flags, appends a stub, and sets a flag when no friend or request rows remain.
 */
package com.lannetia.friends.presentation.friendslist

import androidx.lifecycle.ViewModel

import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.HeaderItem
import com.lannetia.friends.presentation.IFriendListItem
import com.lannetia.friends.presentation.RequestItem
import com.lannetia.friends.presentation.StubItem

import drug.vokrug.L10n
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

class FriendsListViewModelImpl(
        private val friendsUseCases: IFriendsUseCases,
        private val userUseCases: IUserUseCases
) : ViewModel(), IFriendsListViewModel {

    /**
     * Read once at construction, so a later change in the use case does not affect the preview
     * cap.
     */
    private val requestsPreviewListSize: Int = friendsUseCases.getRequestsPreviewListSize()

    /**
     * This is a getter, so each read builds a new combined Flowable from new source chains rather
     * than sharing one.
     */
    override val friendsListViewStateFlow get() = Flowable.combineLatest(
            requestsListPreviewFlow,
            onlineFriendsFlow,
            offlineFriendsFlow,
            freshFamiliarsFlow,
            ::prepareItemsList
    )

    private val freshFamiliarsFlow
        get() = userUseCases.freshFamiliarsFlow.map(::toFreshFamiliarItems)

    /**
     * Ids for which isUserDeleted is true are dropped. The rest become rows marked as familiar,
     * with their own stat source so they are told apart from request rows.
     */
    private fun toFreshFamiliarItems(freshFamiliars: Set<Long>): List<RequestItem> {
        return freshFamiliars
                .filter { !userUseCases.isUserDeleted(it) }
                .map {
                    RequestItem(
                            user = userUseCases.getSharedUser(it),
                            userCity = userUseCases.getUserCity(it),
                            isFamiliar = true,
                            statSource = "friends.fresh_familiar.context"
                    )
                }
    }

    private val offlineFriendsFlow
        get() = friendsUseCases.getOfflineFriends().toFriendsListItem()

    private val onlineFriendsFlow
        get() = friendsUseCases.getOnlineFriends().toFriendsListItem()

    private val requestsListPreviewFlow
        get() = friendsUseCases.getIncomingFriendshipRequestsFlow()
                .map(::limitRequestsPreview)
                .toRequestListItem()

    /**
     * Keeps the first requestsPreviewListSize ids in the set's iteration order. For example, a cap
     * of 3 with five pending requests gives 3 rows, and a cap of 0 gives none, which also removes
     * the requests header.
     */
    private fun limitRequestsPreview(set: Set<Long>) =
            set.take(requestsPreviewListSize).toSet()

    private fun Flowable<Set<Long>>.toFriendsListItem() = map {
        it.toFriendItems()
    }

    /**
     * Online state comes from isUserOnline at mapping time, not from which of the two flows
     * emitted the id.
     */
    private fun Set<Long>.toFriendItems(): List<FriendItem> = map {
        FriendItem(
                user = userUseCases.getSharedUser(it),
                isOnline = userUseCases.isUserOnline(it)
        )
    }

    private fun Flowable<Set<Long>>.toRequestListItem() = map {
        it.toRequestItems()
    }

    private fun Set<Long>.toRequestItems(): List<RequestItem> = map {
        RequestItem(
                user = userUseCases.getSharedUser(it),
                userCity = userUseCases.getUserCity(it),
                statSource = "friends.requests_short_list.context"
        )
    }

    fun prepareItemsList(
            requests: List<RequestItem>,
            onlines: List<FriendItem>,
            offlines: List<FriendItem>,
            familiars: List<RequestItem>
    ): FriendsListViewState {

        // An empty section adds nothing, not even its header. For example, 2 requests give a
        // header plus 2 rows, which is 3 items.
        val requestsItems = requests.takeIf { it.isNotEmpty() }?.let {
            listOf(HeaderItem(title = L10n.localize("friends_requests_preview"))) + requests
        } ?: emptyList<IFriendListItem>()

        val freshFamiliarItems = familiars.takeIf { it.isNotEmpty() }?.let {
            listOf(HeaderItem(title = L10n.localize("fresh_familiars"))) + familiars
        } ?: emptyList<IFriendListItem>()

        val onlineItems = onlines.takeIf { it.isNotEmpty() }?.let {
            listOf(HeaderItem(title = L10n.localize("friends_online"))) + onlines
        } ?: emptyList<IFriendListItem>()

        val offlineItems = offlines.takeIf { it.isNotEmpty() }?.let {
            listOf(HeaderItem(title = L10n.localize("friends_offline"))) + offlines
        } ?: emptyList<IFriendListItem>()

        // The stub is appended in every branch, so items is never empty.
        val stubItem = listOf(StubItem())

        // The flags are read on every emission. When fresh familiars are disabled, their section
        // is left out even though their flow still emits. When enabled, the section goes right
        // after requests if on top, and after offline friends otherwise.
        val items: List<IFriendListItem> = if (friendsUseCases.getFreshFamiliarsEnabled()) {
            if (friendsUseCases.getFreshFamiliarsOnTop()) {
                requestsItems + freshFamiliarItems + onlineItems + offlineItems + stubItem
            } else {
                requestsItems + onlineItems + offlineItems + freshFamiliarItems + stubItem
            }
        } else {
            requestsItems + onlineItems + offlineItems + stubItem
        }

        // Set only when the list holds neither friends nor requests
        val isContactSyncHeader =
            items.filterIsInstance<FriendItem>().isEmpty() && items.filterIsInstance<RequestItem>().isEmpty()

        // With all inputs empty, items holds only the stub and the flag is true. Familiar rows are
        // RequestItems, so they clear the flag only while their section is enabled.
        return FriendsListViewState(
                isContactSyncHeader,
                items
        )
    }
}
