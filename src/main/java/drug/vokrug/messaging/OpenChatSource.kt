/*
 * Describes where and how a chat was opened, as string tags. Each subtype fixes a source tag and
 * an opening method, and may carry a client state that defaults to OPENED. Subtypes with a newChat
 * flag pick Button for a new chat and ListItem otherwise. Deeplink and Push fix their method and
 * take the state from the caller. Support entry points are grouped in a nested sealed class.
 */
package drug.vokrug.messaging

/**
 * Of the subtypes shown, only Deeplink and Push pass their own state; every other subtype keeps
 * ClientState.OPENED.
 */
sealed class OpenChatSource(open val source: String, open val method: Methods, open val state: ClientState = ClientState.OPENED) {
    object Contacts : OpenChatSource(source = "contacts", method = Methods.ListItem)
    data class Profile(override val method: Methods) : OpenChatSource(source = "profile", method = method)
    object FansList : OpenChatSource(source = "fans_list", method = Methods.Button)
    object BlackList : OpenChatSource(source = "black_list", method = Methods.ListItem)
    data class Friends(override val method: Methods) : OpenChatSource(source = "friends", method = method)
    data class Guests(override val method: Methods) : OpenChatSource(source = "guests", method = method)
    /**
     * The source is built from folderName, so folderName "work" gives "folder_work". newChat true
     * yields Button and false yields ListItem.
     */
    data class ChatFolder(val folderName: String, val newChat: Boolean) : OpenChatSource(
        source = "folder_${folderName}",
        method = if (newChat) {
            Methods.Button
        } else {
            Methods.ListItem
        }
    )

    /**
     * Uses the same newChat-to-method choice as ChatFolder, but with the fixed source
     * "chats_list".
     */
    data class LegacyChatsListScreen(val newChat: Boolean) : OpenChatSource(
        source = "chats_list",
        method = if (newChat) {
            Methods.Button
        } else {
            Methods.ListItem
        }
    )
    object Favorites : OpenChatSource(source = "bookmarks", method = Methods.ContextMenu)
    object Search : OpenChatSource(source = "search", method = Methods.Button)
    object GeoSearch : OpenChatSource(source = "geo_search", method = Methods.ListItem)
    object EventDetails : OpenChatSource(source = "event_details", method = Methods.ContextMenu)
    object EventsListFriendship :
        OpenChatSource(source = "events_list_friendship", method = Methods.ContextMenu)

    object PostStream : OpenChatSource(source = "recap_stream_top", method = Methods.Button)
    data class Broadcast(override val method: Methods) :
        OpenChatSource(source = "broadcast", method = method)

    data class EventsList(override val method: Methods) :
        OpenChatSource(source = "events_list", method = method)

    data class Deeplink(override val state: ClientState) :
        OpenChatSource(source = "deeplink", method = Methods.Deeplink, state = state)

    data class Push(override val state: ClientState) :
        OpenChatSource(source = "push", method = Methods.Push, state = state)

    /**
     * value holds the string sent for each method. ListItem maps to "listItemClick", not to its
     * own name.
     */
    enum class Methods(val value: String) {
        ContextMenu("contextMenu"),
        Button("button"),
        Swipe("swipe"),
        ListItem("listItemClick"),
        Push("push"),
        Deeplink("deeplink")
    }

    /**
     * Redeclares source and method as overriding constructor properties and passes them to the
     * parent. All four objects use Button and the default OPENED state.
     */
    sealed class SupportSources(override val source: String, override val method: Methods) :
        OpenChatSource(source = source, method = method) {
        object BusinessLock : SupportSources("business_subscription_lock", Methods.Button)
        object MainScreen : SupportSources("main_menu", Methods.Button)
        object ChatWriteToSupport : SupportSources("chat_support", Methods.Button)
        object Auth : SupportSources("auth_support", Methods.Button)
    }
}
