/*
 * Shows a SharingBottomSheet for picking chats or users and reads its selection back as a Maybe.
 * Each lookup finds the sheet by fragment tag, so the result of a sheet already shown under that
 * tag is picked up instead of opening a new one. The user-oriented methods build a
 * selection-filter bitmask and turn user ids into SelectElement values. They then resolve each
 * selected element id to a User through IUserUseCases.getSharedUser.
 */
package drug.vokrug.navigation

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import drug.vokrug.ISelectNavigator
import drug.vokrug.R
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.sharing.presentation.SharingBottomSheet
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.Maybe

@UserScope
class SelectNavigatorImpl(
    private val userUseCases: IUserUseCases
) : ISelectNavigator {

    override fun getSelectResult(fragmentManager: FragmentManager, tag: String): Maybe<List<SelectElement>> {
        // When no fragment has this tag, or the fragment is not a SharingBottomSheet, this returns
        // MaybeEmpty.INSTANCE instead of failing.
        return when (val fragment = fragmentManager.findFragmentByTag(tag)) {
            is SharingBottomSheet -> fragment.result
            else -> Maybe.empty()
        }
    }

    override fun getSelectUserResult(fragmentManager: FragmentManager, tag: String): Maybe<User> {
        // maps the selected users to the single selected one
        return MaybeMap(getSelectUsersResult(fragmentManager, tag), { users: List<User> -> users.first() })
    }

    override fun getSelectUsersResult(fragmentManager: FragmentManager, tag: String): Maybe<List<User>> {
        // Each element's id is passed to getSharedUser whatever the element type is.
        return getSelectResult(fragmentManager, tag)
                .mapList { selectElement: SelectElement -> userUseCases.getSharedUser(selectElement.id) }
    }

    override fun select(
            fragmentManager: FragmentManager,
            tag: String,
            title: String,
            subtitle: String,
            @DrawableRes buttonIcon: Int,
            selectionFilter: Int,
            selectionMode: SelectionMode,
            min: Int,
            max: Int,
            preselectedElements: List<SelectElement>,
            hiddenElements: Set<SelectElement>,
            showNewHeaderBs: Boolean,
            hostUserId: Long?
    ): Maybe<List<SelectElement>> {
        // a pending result of an already shown sheet is observed on the UI thread, otherwise the new sheet's result is used
        return getSelectResult(fragmentManager, tag)
                .observeOn(UIScheduler.uiThread())
                .switchIfEmpty(Maybe.defer<List<SelectElement>> {
                    // Maybe.defer makes the sheet appear only when the tag lookup completed empty,
                    // and only at subscription time rather than when select is called. Because
                    // switchIfEmpty comes after observeOn, that empty completion, and with it this
                    // show call, runs on UIScheduler.uiThread().
                    SharingBottomSheet.show(fragmentManager, tag, title, subtitle, buttonIcon, selectionFilter, selectionMode,
                        min, max, preselectedElements, hiddenElements, false, showNewHeaderBs, hostUserId)
                        .result
                })
    }

    override fun selectUser(
            fragmentManager: FragmentManager,
            tag: String,
            title: String,
            hideSystemUser: Boolean,
            hideNotFriends: Boolean
    ): Maybe<User> {
        // This is a single-user pick: min and max are both 1, with no subtitle, no preselection
        // and the forward-arrow icon.
        val selectedUsers = selectUsers(fragmentManager, tag, title, "", R.drawable.ic_arrow_forward_white_24dp,
                SelectionMode.HERE_AND_NOW, hideSystemUser, hideNotFriends, 1, 1, emptyList())
        // maps the selected users to the single selected one
        return MaybeMap(selectedUsers, { users: List<User> -> users.first() })
    }

    override fun selectUsers(
            fragmentManager: FragmentManager,
            tag: String,
            title: String,
            subtitle: String,
            @DrawableRes buttonIcon: Int,
            selectionMode: SelectionMode,
            hideSystemUser: Boolean,
            hideNotFriends: Boolean,
            min: Int,
            max: Int,
            preselectedElements: List<Long>,
            showNewHeaderBs: Boolean
    ): Maybe<List<User>> {
        // Group chats are always hidden, and each flag ORs one more bit into the mask. With
        // hideSystemUser and hideNotFriends both true, the mask carries all three HIDE_* values.
        var selectionFilter = SelectionFilter.HIDE_GROUP_CHATS.value
        if (hideSystemUser) {
            selectionFilter = selectionFilter or SelectionFilter.HIDE_SYSTEM_USER.value
        }
        if (hideNotFriends) {
            selectionFilter = selectionFilter or SelectionFilter.HIDE_NOT_FRIEND_CHATS.value
        }
        // Preselected ids become USER-type elements, no elements are hidden, and hostUserId is
        // left out of the call.
        return select(fragmentManager, tag, title, subtitle, buttonIcon, selectionFilter, selectionMode,
                min, max, preselectedElements.map { SelectElement(it, SelectElement.Type.USER) }, emptySet(), showNewHeaderBs)
                .mapList { selectElement: SelectElement -> userUseCases.getSharedUser(selectElement.id) }
    }
}
