/*
 * Drives a bottom sheet where the user picks chats and friends as share targets. On start it
 * configures the confirm button, title and subtitle, then subscribes two pipelines. One reruns
 * those three setters whenever `selectedElements` emits. The other combines chats, online friends,
 * offline friends and the selection into a "selected" strip and a main list for the view. Clicks
 * replace the set held by `selectedElements`, which drives both pipelines. With `max == 1` a click
 * returns the element at once; preselected elements count toward limits but cannot be toggled.
 */
package drug.vokrug.sharing.presentation

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.capitalize
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.conditionalComplete
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.pairFilter
import drug.vokrug.sharing.presentation.adapter.ChatItem
import drug.vokrug.sharing.presentation.adapter.ChatsItem
import drug.vokrug.sharing.presentation.adapter.EmptyItem
import drug.vokrug.sharing.presentation.adapter.HeaderItem
import drug.vokrug.sharing.presentation.adapter.SelectableItem
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase
import drug.vokrug.sharing.presentation.adapter.UserItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.processors.BehaviorProcessor

/**
 * `max == -1` is treated as "no limit" by the confirm visibility and the add check in `onClick`,
 * and `min` only gates the confirm button. `selectionFilter` is read as bit flags of
 * `SelectionFilter`. `hiddenElements` is split by type into the two hidden sets below.
 */
@StabilityInferred(parameters = 0)
class SharingBSPresenter constructor(
    private val viewSubsScheduler: Scheduler,
    private val title: String,
    private val subtitle: String,
    private val selectionFilter: Int,
    private val selectionMode: SelectionMode,
    private val min: Int,
    private val max: Int,
    private val preselectedElements: LinkedHashSet<SelectElement>,
    hiddenElements: Set<SelectElement> = emptySet(),
    private val hideOnPause: Boolean,
    private val isNewHeader: Boolean,
) : BaseCleanPresenter<SharingBSCleanView>() {
    /**
     * Each use case is fetched as a nullable value, and most uses go through `?.`, so a missing
     * one yields empty lists, `null` or `0L` instead of data.
     */
    private val conversationUseCases = Components.getConversationUseCases()
    private val chatsListUseCases = Components.getChatListUseCases()
    private val chatsUseCases = Components.getChatsUseCases()
    private val chatParticipantsUseCases = Components.getChatParticipantsUseCases()
    private val userUseCases = Components.getUserUseCases()
    private val friendsUseCases = Components.getFriendsUseCases()
    private val streamRepository = Components.getStreamsRepository()

    /**
     * Holds only the elements toggled by the user, never the preselected ones, because `onClick`
     * ignores those. It starts empty, and each change emits a new set.
     */
    private val selectedElements = BehaviorProcessor.createDefault(LinkedHashSet<SelectElement>())
    /**
     * Ids of hidden users, used to drop their dialogs and, when system users are hidden, their
     * friend entries.
     */
    private val hiddenUsersIds: Set<Long> = hiddenElements
        .asSequence()
        .filter { SelectElement.Type.USER == it.type }
        .map { it.id }
        .toSet()
    /**
     * Hidden group chats are turned into `CHAT` peers so they can be compared directly with
     * `Chat.peer()`.
     */
    private val hiddenGroupChatsPeers: Set<ChatPeer> = hiddenElements
        .asSequence()
        .filter { SelectElement.Type.GROUP_CHAT == it.type }
        .map { ChatPeer(ChatPeer.Type.CHAT, it.id) }
        .toSet()

    private fun getChats(): Flowable<List<Chat>> {
        return conversationUseCases?.getChatsListWithChats() ?: Flowable.just(emptyList())
    }

    /**
     * Returns pairs of (flag, chats), and the flag is passed to `conditionalComplete`. Each chats
     * emission takes the latest `hasMore`. If more chats are pending and the list is still empty,
     * for example `hasMore = true` with 0 chats, the result is `(false, [])`. Otherwise it is
     * `(true, filtered list)` capped at `MAX_CHATS`, even while more are pending.
     */
    private fun getChatsWithCompleteFow(
        hideSystemUser: Boolean,
        showGroupChats: Boolean,
        hideNotFriendChats: Boolean,
    ): Flowable<Pair<Boolean, List<Chat>>> {
        val dialogOpponentId: (Chat) -> Long? = {
            chatParticipantsUseCases?.getDialogOpponentId(it)
        }
        return getChats()
            .withLatestFrom(chatsListUseCases!!.getChatsListHasMore()) { chats: List<Chat>, hasMore: Boolean -> chats to hasMore }
            .map { (list, hasMore) ->
                when {
                    hasMore && list.isEmpty() -> !hasMore to list
                    else -> true to list.filter {
                        val userId = dialogOpponentId(it)
                        val isFriend = userId?.let { id -> friendsUseCases?.isFriend(id) } ?: false
                        val isUserUsual = userId?.let { id -> userUseCases?.isUsualUser(id) } ?: false
                        // A dialog is dropped when its opponent is not a friend (with
                        // `hideNotFriendChats`), is not a usual user (with `hideSystemUser`), or
                        // is hidden. Any chat whose peer is hidden is dropped, and group chats are
                        // dropped unless `showGroupChats`. A `null` opponent id counts as neither
                        // friend nor usual user.
                        !(hideNotFriendChats && it.dialog && !isFriend || hideSystemUser && it.dialog && !isUserUsual || it.dialog && (userId in hiddenUsersIds) || it.peer() in hiddenGroupChatsPeers || !it.dialog && !showGroupChats)
                    }.take(MAX_CHATS)
                }
            }
            .conditionalComplete { it.first }
    }

    /**
     * Falls back to `0L` when no stream viewing info is available.
     */
    private fun getCurrentStreamId() = streamRepository?.getStreamViewingInfoFlow()?.value?.streamId ?: 0L

    /**
     * Pairs each friends set with the latest value of `completeFriendsList()`. With
     * `hideSystemUser` only usual users that are not hidden are kept; without it every id passes,
     * hidden ones included.
     */
    private fun getMergedFriendsList(
        source: Flowable<Set<Long>>,
        hideSystemUser: Boolean,
    ) = source.withLatestFrom(friendsUseCases?.completeFriendsList()) { friends: Set<Long>, hasMore: Boolean -> hasMore to friends.filter { if (hideSystemUser) (userUseCases?.isUsualUser(it) == true && it !in hiddenUsersIds) else true }.toList() }
        .conditionalComplete { it.first }

    /**
     * Links users with their dialogs in both directions, including preselected elements. Example:
     * chat 7 is a dialog with user 42. Selecting `USER` 42 adds chat id 7, and selecting
     * `GROUP_CHAT` 7 adds user 42. Chats without an opponent id are dropped from the mapping, so
     * they count only through their own chat id.
     */
    private fun getSelectedElements(
        chats: List<Chat>,
        selectedElements: Set<SelectElement>,
    ): Pair<Set<Long>, Set<Long>> = chats.map { it.id to chatParticipantsUseCases?.getDialogOpponentId(it) }
        .filter { it.second != null }
        .let {
            selectedElements
                .union(preselectedElements)
                .pairFilter(
                    Pair(
                        { element: SelectElement -> element.type == SelectElement.Type.USER },
                        { element: SelectElement -> element.type == SelectElement.Type.GROUP_CHAT },
                    )
                )
                .let { (selectedUsers, selectedChats) ->
                    val selectedUserIds = selectedUsers.map { element -> element.id }.toSet()
                    val selectedChatIds = selectedChats.map { element -> element.id }.toSet()
                    val chatIds = selectedChatIds.union(
                        it.filter { pair -> pair.second in selectedUserIds }
                            .map { pair -> pair.first }
                            .toSet()
                    )
                    val userIds = selectedUserIds.union(
                        it.filter { pair -> pair.first in selectedChatIds }
                            .mapNotNull { pair -> pair.second }
                            .toSet()
                    )
                    userIds to chatIds
                }
        }

    /**
     * Counts preselected plus toggled elements; `onClick`, the title and the subtitle use this
     * total.
     */
    private fun getSelectedElementsSize(): Int {
        return preselectedElements.size + (this.selectedElements.value?.size ?: 0)
    }

    private fun handleData() {
        // A `BehaviorProcessor` replays its current value, so the setters also run once right
        // after subscribing, not only on later changes.
        IOScheduler.subscribeOnIO(selectedElements)
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault {
                setUpConfirmButton()
                setUpTitle()
                setUpSubtitle()
            }
            .storeToComposite(onStartViewSubscription)

        // `combineLatest` produces nothing until all four sources have emitted, then rebuilds both
        // lists on every change to any of them.
        val data = Flowable.combineLatest(
            getChatsWithCompleteFow(
                hideSystemUser = true,
                showGroupChats = (selectionFilter and SelectionFilter.HIDE_GROUP_CHATS.value) == 0,
                hideNotFriendChats = (selectionFilter and SelectionFilter.HIDE_NOT_FRIEND_CHATS.value) != 0,
            ),
            friendsUseCases?.getOnlineFriends()?.let { getMergedFriendsList(it, true) },
            friendsUseCases?.getOfflineFriends()?.let { getMergedFriendsList(it, true) },
            selectedElements
        ) { chatsWithComplete: Pair<Boolean, List<Chat>>,
            onlineFriends: Pair<Boolean, List<Long>>,
            offlineFriends: Pair<Boolean, List<Long>>,
            selectedIds: Set<SelectElement> ->
            val (chatsComplete, chats) = chatsWithComplete
            val (onlineFriendsComplete, onlineFriendIds) = onlineFriends
            // The offline completeness flag is not used; only the online flag decides whether the
            // loader row appears.
            val offlineFriendIds = offlineFriends.second
            val (selectedUserIds, selectedChatIds) = getSelectedElements(chats, selectedIds)
            val currentUserId = userUseCases?.getCurrentUserId() ?: 0L

            val selectedEntries = mutableListOf<ShareBsListItemBase>()
            val entries = mutableListOf<ShareBsListItemBase>()

            // In `DEFFERED` mode the strip shows only preselected elements; in `HERE_AND_NOW` it
            // also shows current picks. A group chat appears only if it is in the filtered chats
            // list, and a user only if `getSharedUser` returns one.
            val shownSelectedElements: Set<SelectElement> = when (selectionMode) {
                SelectionMode.DEFFERED -> preselectedElements
                SelectionMode.HERE_AND_NOW -> preselectedElements.union(selectedIds)
            }
            shownSelectedElements.forEach { element ->
                val item: SelectableItem? = when (element.type) {
                    SelectElement.Type.GROUP_CHAT -> chats.firstOrNull { it.id == element.id }?.let { ChatItem(it, false) }
                    SelectElement.Type.USER -> userUseCases?.getSharedUser(element.id)?.let { UserItem(it, false) }
                }
                if (item != null) {
                    selectedEntries.add(item)
                }
            }
            // Pads the strip to `max` slots. For example, `max = 5` with 2 items adds 3
            // `EmptyItem`s, while `max = -1` adds none.
            while (selectedEntries.size < max) {
                selectedEntries.add(EmptyItem())
            }

            // The chats section also shows while chats are still loading and empty, so `ChatsItem`
            // can reflect the incomplete state.
            if (!chatsComplete || chats.isNotEmpty()) {
                entries.add(HeaderItem(L10n.localize("destination_chats").lowercase().capitalize()))
                entries.add(ChatsItem(chats.map { it to selectedChatIds.contains(it.id) }, chatsComplete))
            }
            if (onlineFriendIds.isNotEmpty()) {
                entries.add(HeaderItem(L10n.localize("friends_online").lowercase().capitalize()))
                // The current user is never listed among friends.
                onlineFriendIds.filter { it != currentUserId }.forEach { userId ->
                    val isSelected = selectedUserIds.contains(userId)
                    userUseCases?.getSharedUser(userId)?.let { entries.add(UserItem(it, isSelected)) }
                }
            }
            if (offlineFriendIds.isNotEmpty()) {
                entries.add(HeaderItem(L10n.localize("friends_offline").lowercase().capitalize()))
                offlineFriendIds.filter { it != currentUserId }.forEach { userId ->
                    val isSelected = selectedUserIds.contains(userId)
                    userUseCases?.getSharedUser(userId)?.let { entries.add(UserItem(it, isSelected)) }
                }
            }

            val hasFriends = onlineFriendIds.isNotEmpty() || offlineFriendIds.isNotEmpty()
            // The loader row appears only when the online friends list is not complete and at
            // least one friend is already shown.
            if (!onlineFriendsComplete && hasFriends) {
                entries.add(ShareBsListItemBase(ShareBsListItemBase.Type.LOADER))
            }

            selectedEntries to entries
        }

        // Lists are built on the IO scheduler and delivered on `viewSubsScheduler`, strip first,
        // then the main list.
        IOScheduler.subscribeOnIO(data)
            .observeOn(viewSubsScheduler)
            .subscribeWithLogError { (selectedEntries, entries) ->
                getView()?.submitSelectedList(selectedEntries)
                getView()?.submitList(entries)
            }
            .storeToComposite(onStartViewSubscription)
    }

    override fun onStart() {
        super.onStart()

        getView()?.apply {
            // The confirm button is shown for multi-select and for unlimited selection. The
            // selection area is shown only for `max > 1`, so it stays hidden when `max = -1`.
            setVisibleConfirmButton(max > 1 || max == -1)
        }
        getView()?.setVisibleAreaSelection(max > 1)
        setUpConfirmButton()
        setUpTitle()
        setUpSubtitle()
        // Runs after the initial setters, and its subscriptions go into `onStartViewSubscription`.
        handleData()
    }

    private fun setUpConfirmButton() {
        val handledSelectedElements = selectedElements.value
            ?: LinkedHashSet()

        // Counts only toggled elements, not preselected ones. For example, `min = 2` with one pick
        // keeps the button disabled.
        getView()?.setEnableConfirmButton(handledSelectedElements.isNotEmpty() && handledSelectedElements.size >= min)
        getView()?.setSelectCounter(handledSelectedElements.size)
    }

    private fun setUpTitle() {
        // The new header prefixes `"n/max "` unless `max` is 1. Example: 2 preselected plus 1
        // picked with `max = 5` gives `"3/5 "` before the localized text. The old header appends
        // the count to `title` except when `max` is 1 or -1, and `DEFFERED` counts only
        // preselected elements.
        val titleText = if (isNewHeader) {
            when (max) {
                1 -> ""
                else -> "${getSelectedElementsSize()}/$max "
            } + L10n.localize("of_friends")
        } else {
            val selectedElementsCount = when (selectionMode) {
                SelectionMode.DEFFERED -> "${preselectedElements.size}/$max"
                SelectionMode.HERE_AND_NOW -> "${getSelectedElementsSize()}/$max"
            }
            when (max) {
                1, -1 -> title
                else -> "$title ($selectedElementsCount)"
            }
        }
        getView()?.setTitle(titleText)
    }

    private fun setUpSubtitle() {
        getView()?.setSubtitle(subtitle)
        if (subtitle.isNotEmpty()) {
            // The counter is blank for single selection and is set only when a subtitle exists.
            getView()?.setSubtitleCounter(if (max == 1) "" else " (${getSelectedElementsSize()}/$max)")
        }
    }

    fun getNick(userId: Long): String {
        return userUseCases?.getNickOrName(userId) ?: ""
    }

    fun getHideOnPause(): Boolean {
        return hideOnPause
    }

    fun getUser(userId: Long): User? {
        return userUseCases?.getSharedUser(userId)
    }

    fun getChatUsers(chat: Chat): List<User> {
        // Returns an empty list when user use cases are unavailable; otherwise each avatar id is
        // resolved through `getSharedUser`.
        userUseCases ?: return emptyList()
        return chatParticipantsUseCases?.getUsersIdsForAva(chat)
            ?.map { userUseCases.getSharedUser(it) } ?: emptyList()
    }

    fun getDialogOpponentId(chat: Chat): Long? {
        return chatParticipantsUseCases?.getDialogOpponentId(chat)
    }

    fun getChatTitle(chat: Chat): String? {
        return chatsUseCases?.getChatTitle(chat)
    }

    /**
     * In single-select mode the clicked element is returned alone and the sheet closes. Clicks on
     * preselected elements do nothing. Otherwise the element is toggled: removing always works,
     * but adding stops at `max` unless `max` is -1. Example: `max = 3` with 1 preselected and 2
     * picked gives a total of 3, so a new add is ignored.
     */
    fun onClick(shareResult: SelectElement) {
        if (max == 1) {
            getView()?.emitResult(listOf(shareResult))
            getView()?.finish()
        } else if (preselectedElements.contains(shareResult)) {
        } else {
            val currentElements = LinkedHashSet(selectedElements.value ?: LinkedHashSet())
            val isSelected = currentElements.contains(shareResult)
            val isMaxReached = getSelectedElementsSize() >= max && max != -1

            if (isSelected) {
                currentElements.remove(shareResult)
            } else if (!isMaxReached) {
                currentElements.add(shareResult)
            }
            // A copy of the set is mutated and emitted so that subscribers rerun with the new
            // contents.
            selectedElements.onNext(currentElements)
        }
    }

    fun confirmButtonClicked() {
        // Emits only toggled elements; preselected ones are not part of the result.
        getView()?.emitResult(selectedElements.value?.toList() ?: emptyList())
        getView()?.finish()
    }

    fun verticalScrollEnabled(enabled: Boolean) {
        getView()?.verticalScrollEnabled(enabled)
    }

    fun shareStream(userId: Long) {
        // Acts only while the view has an activity. It logs the tap, then passes whether the
        // target is male and whether the target is the current user.
        getView()?.activity?.let { ac ->
            UnifyStatistics.clientTapButtonShareStreamDeepLink(
                getCurrentStreamId().toString(),
                "view",
                "public"
            )
            Components.getOneLinkNavigator().shareVideoStream(
                ac,
                userId,
                getCurrentStreamId(),
                userUseCases?.getUser(userId)?.isMale == true && userUseCases != null,
                (userUseCases?.getCurrentUserId() ?: 0L) == userId,
            )
        }
    }

    companion object {
        /**
         * Upper bound on chats kept after filtering in `getChatsWithCompleteFow`.
         */
        private const val MAX_CHATS = 15
    }
}
