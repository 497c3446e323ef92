/*
 * Lists the row actions; each statType string is the label sent to statistics when that action
 * fires.
 */
package drug.vokrug.profile.presentation.fans

enum class FansListItemActionType(val statType: String) {
    Select("userProfile"),
    SendFriendship("addFriend"),
    Chat("openChat")
}
