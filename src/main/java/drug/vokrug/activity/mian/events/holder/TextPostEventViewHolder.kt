/*
 * Shows a text post in the events feed by adding the text-post body to the shared post holder, and
 * allows a repost only when the text-repost config flag is on and the post has text.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import drug.vokrug.R

class TextPostEventViewHolder(
        itemView: View,
        presenter: IEventViewHolderPresenter
) : PostEventViewHolder(itemView, presenter) {

    init {
        val v = activity.layoutInflater.inflate(R.layout.view_event_post_text, null)
        areaRepost = v.findViewById(R.id.area_repost)
        referer = v.findViewById<TextView>(R.id.referer)
        setupContentView(v)

        itemView.rootView.background = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.elevation_01dp))
    }

    /**
     * TextUtils.isEmpty is true for both null and empty text, so either one blocks reposting even
     * when the base checks pass.
     */
    override fun isRepostAvailable(): Boolean =
        super.isRepostAvailable() &&
                presenter.eventsConfigUseCases.eventTextRepostsEnabled() &&
                !TextUtils.isEmpty(eventText)
}
