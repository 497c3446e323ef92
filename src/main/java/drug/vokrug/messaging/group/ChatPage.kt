package drug.vokrug.messaging.group

/**
 * The page the group chat screen shows: the chat itself or its settings. GroupChatMainPresenter
 * picks the action bar and menu by it.
 */
enum class ChatPage { CHAT, SETTINGS }
