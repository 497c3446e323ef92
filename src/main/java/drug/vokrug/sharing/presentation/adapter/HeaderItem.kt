package drug.vokrug.sharing.presentation.adapter

/**
 * A section title row of the sharing list (chats, friends online, friends offline); HeaderHolder
 * shows [title].
 */
class HeaderItem(val title: String) : ShareBsListItemBase(Type.HEADER)
