package drug.vokrug.uikit.widget.shape

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.user.IUserUseCases

/**
 * A row of small round avatars of the given users, as the chat's read marks, typing and creation
 * headers show them. A fixed pool of [MAX_AVATARS] avatar cells is made once, plus a trailing
 * "+N" cell that counts the users beyond the row. The users' data comes from the use cases given
 * by [setUserUseCases]; without them only the cells' visibility changes.
 */
class AvatarsRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val density = context.resources.displayMetrics.density
    /**
     * Pixel sizes are truncated: at density 2.75 the avatar is 55px and the margin 5px.
     */
    private val avaSize = (AVATAR_SIZE_DP * density).toInt()
    private val avaMargin = (AVATAR_MARGIN_DP * density).toInt()

    private val views = ArrayList<ImageView>(MAX_AVATARS)
    private val overflowView: TextView

    private var userUseCases: IUserUseCases? = null

    init {
        orientation = HORIZONTAL
        for (i in 0 until MAX_AVATARS) {
            val view = ImageView(context)
            view.setPadding(avaMargin, avaMargin, avaMargin, avaMargin)
            addView(view, cellParams())
            views.add(view)
        }
        overflowView = TextView(context)
        overflowView.gravity = Gravity.CENTER
        overflowView.visibility = View.GONE
        // Added after the pool, so the counter is always the last cell in the row.
        addView(overflowView, cellParams())
    }

    /**
     * Each cell is the avatar plus its margin on both sides, the margin being the cell's padding:
     * at density 2 a cell is 48px square.
     */
    private fun cellParams() = LayoutParams(avaSize + avaMargin * 2, avaSize + avaMargin * 2)

    fun setUserUseCases(userUseCases: IUserUseCases) {
        this.userUseCases = userUseCases
    }

    fun showUsers(users: Collection<Long>) {
        showUsers(users, users.size)
    }

    /**
     * usersCount may be larger than users; the counter is worked out from usersCount, while the
     * avatars come from users.
     */
    fun showUsers(users: Collection<Long>, usersCount: Int) {
        // When the count exceeds the pool, the last slot becomes the counter: with 5 slots and 8
        // users, 4 avatars show plus "+4".
        val hasMore = usersCount > MAX_AVATARS
        if (hasMore) {
            overflowView.text = "+" + (usersCount - MAX_AVATARS + 1)
            overflowView.visibility = View.VISIBLE
        } else {
            overflowView.visibility = View.GONE
        }
        // Every cell is cleared and hidden first, so nothing is left over from a longer earlier
        // list.
        views.forEach {
            it.clear()
            it.visibility = View.GONE
        }
        // Fewer ids than slots just leaves the rest hidden; avatars follow the collection's
        // iteration order.
        val shown = users.take(MAX_AVATARS - if (hasMore) 1 else 0)
        val useCases = userUseCases
        shown.forEachIndexed { i, userId ->
            val view = views[i]
            // Without use cases the cell is still made visible, but it stays cleared.
            if (useCases != null) {
                view.showSmallUserAva(useCases.getSharedUser(userId), ShapeProvider.CIRCLE, false)
            }
            view.visibility = View.VISIBLE
        }
        invalidate()
    }

    companion object {
        const val MAX_AVATARS = 5
        private const val AVATAR_SIZE_DP = 20
        private const val AVATAR_MARGIN_DP = 2
    }
}
