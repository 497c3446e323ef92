/*
 * Draws a divider over the bottom edge of each visible chat list row, with a left edge that
 * depends on the row's type. Invite rows span from the left padding, loader rows get no visible
 * width, and every other row starts at a fixed dimension. All rows end at the right padding.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase

class ChatsListItemDivider(context: Context) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.chat_list_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val itemViewType = parent.getChildViewHolder(child).itemViewType
            // Treats the view type as an ordinal of Type, so adapter view types must match those
            // ordinals or values() throws.
            val type = ChatListItemBase.Type.values()[itemViewType]
            val left: Float
            when(type){
                ChatListItemBase.Type.INVITE -> left = parent.paddingLeft.toFloat()
                // left equals the full width, at or past right, so the bounds have no positive
                // width.
                ChatListItemBase.Type.LOADER -> left = parent.width.toFloat()
                else -> left = parent.resources.getDimension(R.dimen.chat_list_divider)
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits inside the row's bottom margin edge: bottom 200, margin 0 and
            // height 2 give top 198 and bottom 200. With no drawable, the height is 0 and nothing
            // is drawn.
            val top = child.bottom + params.bottomMargin - (divider?.intrinsicHeight ?: 0)
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.let {
                it.setBounds(left.toInt(), top, right, bottom)
                it.draw(c)
            }

        }
    }
}
