/*
 * Contracts between the group chat screen, its settings list and their presenters. The presenter
 * drives the views through these view methods, and the views report user actions back through the
 * presenter methods. MenuType selects which options menu the main screen inflates.
 */
package drug.vokrug.messaging.group

import android.text.SpannableString

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User

interface IContract {
    interface IGroupChatMainView: CleanView {
        fun setAbTexts(title: SpannableString, subtitle: String)
        /**
         * The defaults let callers pass only the enabled flag, for example when disabling the
         * snackbar.
         */
        fun setSnackBarState(enabled: Boolean, title: String? = null, actionName: String? = null, action: () -> Unit = {})
        fun setUsersInAbImage(users: List<User>)
        fun setupActionBarState(selectionEnabled: Boolean, selectionCounter: Int)
        fun dismiss()
        fun showSettings()
    }

    interface IGroupChatMainPresenter {
        fun addParticipants()
        fun chatFragmentShown()
        fun chatSettingsShown()
        fun clearHistoryAndCloseChat()
        fun closeChat()
        fun createShortcut()
        fun deleteChatHistory()
        fun editTitle()
        fun leaveChat()
        fun onActionBarClicked()
        /**
         * Read by the fragment each time the options menu is rebuilt after a back-stack change.
         */
        val currentMenuType: MenuType

        enum class MenuType {
            /**
             * NO_MENU leaves the options menu empty.
             */
            CHAT_MENU, LEFT_CHAT_MENU, SETTINGS_MENU, NO_MENU
        }
    }

    interface IChatSettingView: CleanView {
        fun dismiss()
        /**
         * Replaces the displayed settings rows with the given items.
         */
        fun submitList(list: List<IComparableItem>)
    }

    interface IChatSettingsPresenter {
        fun onAddFriendClicked(id: Long)
        fun onListItemClicked(id: Long)
        fun onListItemLongClick(id: Long)
    }
}
