/*
 * Looks up the avatar and nick views once, when the holder is created, so binding a row reuses
 * them instead of searching the view tree again.
 */
package drug.vokrug.activity.material

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R

/**
 * The row holder of LongUsersBottomSheet's grid. Every row type gets
 * one; only user rows (bs_long_users_item) hold the avatar and the nick, so both are null on the
 * caption, empty state and loader rows. sheet is the sheet whose data provider handles a click.
 */
class LongUsersViewHolder(val sheet: LongUsersBottomSheet, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById returns null when the row layout has no such id, which is why both fields are
     * nullable and must be checked before use.
     */
    val avatarView: ImageView? = view.findViewById(R.id.avatar)
    val nickView: TextView? = view.findViewById(R.id.nick)
}
