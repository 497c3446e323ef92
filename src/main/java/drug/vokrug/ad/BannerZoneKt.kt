/*
 * String identifiers of the screens that Zones lists as banner zones.
 */
package drug.vokrug.ad

const val CHAT_PAGE = "chatsPage"
const val FRIENDS_PAGE = "friendsPage"
const val GUESTS_PAGE = "guestsPage"
const val MAIN_PAGE = "mainPage"
