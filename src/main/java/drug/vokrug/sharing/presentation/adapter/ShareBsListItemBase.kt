/*
 * Base list item, whose Type ordinal serves as the adapter's view type.
 */
package drug.vokrug.sharing.presentation.adapter

open class ShareBsListItemBase(val type: Type) {
    enum class Type { CHATS_ELEMENT, USER_ELEMENT, CHAT_ELEMENT, EMPTY_ELEMENT, LOADER, HEADER }
}
