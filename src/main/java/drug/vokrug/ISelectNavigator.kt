/*
 * Declares pickers that open under a tag in a FragmentManager and return a Maybe of the choice.
 * Each is paired with a get...Result method that takes the same manager and tag and yields the
 * same type. selectUser yields one User, select a list of SelectElement, and selectUsers a list of
 * User.
 */
package drug.vokrug

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import drug.vokrug.user.User
import io.reactivex.Maybe

interface ISelectNavigator {

    fun selectUser(fragmentManager: FragmentManager, tag: String, title: String,
                   hideSystemUser: Boolean, hideNotFriends: Boolean): Maybe<User>

    fun getSelectUserResult(fragmentManager: FragmentManager, tag: String): Maybe<User>

    /**
     * Only this picker gives defaults for mode, range and element sets. hiddenElements is a Set,
     * so a repeated hidden element counts once, while preselectedElements is a List.
     */
    fun select(fragmentManager: FragmentManager, tag: String, title: String, subtitle: String,
               @DrawableRes buttonIcon: Int, selectionFilter: Int = 0, selectionMode:
               SelectionMode = SelectionMode.HERE_AND_NOW, min: Int = 1, max: Int = 1,
               preselectedElements: List<SelectElement> = emptyList(), hiddenElements: Set<SelectElement> = emptySet(),
               showNewHeaderBS: Boolean = false, hostUserId: Long? = null): Maybe<List<SelectElement>>

    fun getSelectResult(fragmentManager: FragmentManager, tag: String): Maybe<List<SelectElement>>

    /**
     * User variant of select: preselectedElements holds user IDs, and the selection comes as the
     * users of the selected ids.
     */
    fun selectUsers(fragmentManager: FragmentManager, tag: String, title: String, subtitle: String,
                    @DrawableRes buttonIcon: Int, selectionMode: SelectionMode,
                    hideSystemUser: Boolean, hideNotFriends: Boolean, min: Int, max: Int,
                    preselectedElements: List<Long>, showNewHeaderBs: Boolean = false): Maybe<List<User>>

    fun getSelectUsersResult(fragmentManager: FragmentManager, tag: String): Maybe<List<User>>
}
