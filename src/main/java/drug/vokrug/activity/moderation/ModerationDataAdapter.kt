/*
 * Turns a list of Long ids into moderation cards. Each id is looked up as a task through the
 * optional moderation component, and the task's shape picks the layout: a task with no text gets
 * an image card, a task with text gets a text card, and a missing task gets an empty text card.
 * Each card then gets the shared rules listener, an optional bottom margin and a
 * ModerationViewHolder tag. One show statistic is sent on each getView call.
 */
package drug.vokrug.activity.moderation

import viewholder.ModerationViewHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ModerationDataAdapter(ctx: Context, ids: ArrayList<Long>, val moderation: ModerationComponent?, private val openRules: View.OnClickListener) : ArrayAdapter<Long>(ctx, 0, ids) {
    private val viewFactory: LayoutInflater = LayoutInflater.from(ctx)
    /**
     * Both stub bitmaps are decoded once for each adapter and reused for every image card.
     */
    private val maleStub: Bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_search_stub_m)
    private val femaleStub: Bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_search_stub_f)
    /**
     * This is applied only when positive, so the default of zero keeps the bottom margin from the
     * inflated layout.
     */
    var cardMarginBottom: Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val id = getItem(position)
        // This is null when the component is absent, the item is null, or getTask returns null,
        // and null falls through to the stub branch.
        val task = moderation?.let { id?.let(it::getTask) }
        val text = when {
            // A task with null text is shown as a photo, and its subjectId is used as the image
            // key, so it must be non-null here or the !! throws.
            task != null && task.text == null -> {
                val url = task.subjectId!!
                viewFactory.inflate(R.layout.fragment_moderation_image, parent, false)
                .let {
                    val img = it.findViewById<ImageView>(R.id.img_moderation)
                    val ref = ImageType.AVATAR.getBigSizeRef(url)
                    val task_male = task.owner.isMale()
                    // Posting defers the load to a later pass of the UI thread, after this view
                    // has been returned to the list.
                    img.post {
                        loadModerationImage(img, ref, parent, task_male, this)
                    }
                    it.findViewById<TextView>(R.id.task_info).visibility = View.GONE
                    UnifyStatistics.clientShowModerationContent("photo")
                    it
                }
            }
            task != null -> {
                viewFactory.inflate(R.layout.fragment_moderation_text, parent, false)
                .also {
                    it.findViewById<TextView>(R.id.text_moderation).text = task.text
                    UnifyStatistics.clientShowModerationContent("broadcast")
                }
            }
            else -> {
                viewFactory.inflate(R.layout.fragment_moderation_text, parent, false)
                .also {
                    UnifyStatistics.clientShowModerationContent("stub")
                }
            }
        }.also {
            // Every layout used above must contain btn_rules, and the parent must produce
            // FrameLayout.LayoutParams, or the cast below throws.
            it.findViewById<View>(R.id.btn_rules).setOnClickListener(openRules)

            (it.layoutParams as FrameLayout.LayoutParams).also { params ->
                if (cardMarginBottom > 0) params.bottomMargin = cardMarginBottom
            }
            // The tag is replaced on every call because a new view is always inflated and
            // convertView is never reused.
            it.tag = ModerationViewHolder(it)
        }

        return text
    }

    companion object {
        private fun loadModerationImage(view: ImageView, profileRef: ImageReference,
                                        parent: ViewGroup, male: Boolean,
                                        adapter: ModerationDataAdapter) {
            // The stub that matches the owner's gender is wrapped in a drawable and passed with
            // the reference to showServerImage.
            view.showServerImage(profileRef, ShapeProvider.ORIGINAL, BitmapDrawable(parent.resources, if (male) adapter.maleStub else adapter.femaleStub))

        }
    }
}
