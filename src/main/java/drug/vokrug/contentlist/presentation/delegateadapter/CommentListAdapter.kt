/*
 * Renders each reduced comment as a two-line text row built in code, with no layout file. The
 * ListAdapter diffs new lists through the callback passed to its constructor, onCreateViewHolder
 * makes a bare text view, and onBindViewHolder looks up the author's nick on every bind and joins
 * it to the text.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.user.IUserUseCases

/**
 * The last comments under a post: each line is the author's nick in bold, then the text.
 */
class CommentListAdapter(
    private val context: Context,
    private val userUseCases: IUserUseCases?
) : ListAdapter<PostCommentReduced, CommentListAdapter.ViewHolder>(object : DiffUtil.ItemCallback<PostCommentReduced>() {
    /**
     * Identity and contents both fall back to equals, so a comment whose text changes counts as
     * one removed item and one added item, not as a changed one.
     */
    override fun areItemsTheSame(oldItem: PostCommentReduced, newItem: PostCommentReduced) = oldItem == newItem
    override fun areContentsTheSame(oldItem: PostCommentReduced, newItem: PostCommentReduced) = oldItem == newItem
}) {

    class ViewHolder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = AppCompatTextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Longer lines are cut off after two lines.
            maxLines = 2
        }
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = getItem(position)
        // With no use cases, or no shared user for the id, the nick is empty and the row shows the
        // text alone.
        val nick = userUseCases?.getSharedUser(comment.userId)?.nick.orEmpty()
        val line = SpannableString(if (nick.isEmpty()) comment.text else "$nick ${comment.text}")
        if (nick.isNotEmpty()) {
            // The span covers exactly the nick: nick "anna" and text "hi" give "anna hi", with
            // 0..4 bold and the space and text plain.
            line.setSpan(StyleSpan(Typeface.BOLD), 0, nick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.text.text = line
    }
}
