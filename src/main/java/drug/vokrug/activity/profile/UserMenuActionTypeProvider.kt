/*
 * Maps a menu item resource id to a fixed action-type string, such as R.id.menu_vote_up to
 * "vote_up", and maps any id not listed to an empty string.
 */
package drug.vokrug.activity.profile

import androidx.annotation.IdRes
import drug.vokrug.R

object UserMenuActionTypeProvider {

    /**
     * The result depends only on the id, so the same item always gives the same string. Callers
     * get "" rather than null for an unmapped item, so they must check for an empty string to
     * detect one.
     */
    fun getActionType(@IdRes itemId: Int): String {
        return when (itemId) {
            R.id.menu_mark -> {
                "mark"
            }
            R.id.menu_vote_up -> {
                "vote_up"
            }
            R.id.menu_vote_down -> {
                "vote_down"
            }
            // Complaint actions put the verb first and the target second, "complaint_profile" and
            // "complaint_photo", unlike the other strings.
            R.id.menu_profile_complaint -> {
                "complaint_profile"
            }
            R.id.menu_photo_complaint -> {
                "complaint_photo"
            }
            R.id.menu_block_photo -> {
                "block_photo"
            }
            R.id.menu_delete_photo -> {
                "delete_photo"
            }
            // Ghost mode has one string per direction, so the caller decides on or off from which
            // item was tapped.
            R.id.menu_ghost_mode_on -> {
                "ghost_mode_on"
            }
            R.id.menu_ghost_mode_off -> {
                "ghost_mode_off"
            }
            R.id.menu_call -> {
                "call"
            }
            R.id.menu_present -> {
                "present"
            }
            R.id.menu_add_friend -> {
                "add_friend"
            }
            R.id.menu_remove_friend -> {
                "remove_friend"
            }
            // Clearing history and closing a chat are separate actions with separate strings.
            R.id.menu_clear_history -> {
                "clear_history"
            }
            R.id.menu_close_chat -> {
                "close_chat"
            }
            R.id.menu_create_shortcut -> {
                "create_shortcut"
            }
            R.id.menu_ignore -> {
                "ignore"
            }
            else -> {
                ""
            }
        }
    }
}
