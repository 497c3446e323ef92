package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.user.User

/**
 * Item, that contains user object, that may be used to share content
 *
 * @param user User
 *
 * @param selected User was selected by user
 *
 * @see SelectableItem
 * @see ShareBsListItemBase
 */
data class UserItem(val user: User, override val selected: Boolean = false) : SelectableItem(ShareBsListItemBase.Type.USER_ELEMENT)
