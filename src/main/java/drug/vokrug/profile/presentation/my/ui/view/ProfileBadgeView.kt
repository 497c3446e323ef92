/*
 * Draws the profile badge button: a round tile with either the user's badge icon or an empty-state
 * icon, plus a small edit icon and a dot pinned to the tile's right edge. initViews must run once
 * before the other methods, because they all work through the nullable child fields it fills;
 * until then those calls do nothing. setupBadgeView then switches between the empty and set states
 * from the profile's badgeId, and setDotVisibility toggles the dot.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.OnClickListener
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ProfileBadgeView : RelativeLayout {
    companion object {
        /**
         * Id of the badge tile; the dot and the edit icon align their right edges to it.
         */
        private const val ID_BADGE_VIEW = 999
    }

    constructor(context: Context): super(context)

    private var redDotView: View? = null
    private var badgeView: AppCompatImageView? = null
    private var editView: AppCompatImageView? = null

    /**
     * The radius equals the full button size, which is more than half a side, so the square tile
     * draws as a circle.
     */
    private fun getBadgeBackground(color: Int) : GradientDrawable {
        val bga = GradientDrawable()
        bga.setColor(color)
        bga.cornerRadius = resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size).toFloat()
        return bga
    }

    /**
     * Cyan fill with a white stroke; since the caller passes the dot size as the radius, the
     * square dot view renders round.
     */
    private fun getDotBackground(radius: Float) : GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(context, R.color.cyan_additional_1))
        drawable.cornerRadius = radius
        drawable.setStroke(resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_stroke), Color.WHITE)
        return drawable
    }

    private fun initBadgeView() {
        badgeView = AppCompatImageView(context)
        badgeView?.id = ID_BADGE_VIEW
        val size = resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size)
        val params = LayoutParams(size, size)
        badgeView?.layoutParams = params
        badgeView?.let(::addView)
    }

    private fun initDotView() {
        redDotView = View(context)
        val size = resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_dot_size)
        redDotView?.background = getDotBackground(size.toFloat())
        val params = LayoutParams(size, size).apply {
            // Anchored on the badge id, so the dot is placed relative to the tile and then shifted
            // by the two margins below.
            addRule(ALIGN_RIGHT, ID_BADGE_VIEW)
            topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_margin_top)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_margin_right)
        }
        redDotView?.layoutParams = params
        redDotView?.let(::addView)
    }

    private fun initEditView() {
        editView = AppCompatImageView(context)
        editView?.setImageResource(R.drawable.ic_profile_badge_edit)
        val size = resources.getDimensionPixelSize(R.dimen.kd_profile_badge_edit_size)
        val params = LayoutParams(size, size)
        params.addRule(ALIGN_RIGHT, ID_BADGE_VIEW)
        editView?.layoutParams = params
        editView?.let(::addView)
    }

    /**
     * The order of adding sets the drawing order: the tile first, then the edit icon, then the
     * dot, so the dot draws on top.
     */
    fun initViews() {
        Components.getBadgesComponent()
        initBadgeView()
        initEditView()
        initDotView()
    }

    fun setDotVisibility(visibility: Int) {
        redDotView?.visibility = visibility
    }

    override fun setOnClickListener(l: OnClickListener?) {
        Components.getBadgesComponent()
        super.setOnClickListener(l)
    }

    fun setupBadgeView(profile: CurrentUserInfo) {
        // A badgeId of 0 means no badge: a lighter tile with the empty icon and the edit icon
        // hidden, while the dot keeps its current state. Any other id hides the dot, shows the
        // edit icon and loads the badge's middle-size server image.
        if (profile.badgeId == 0L) {
            badgeView?.background = getBadgeBackground(ContextCompat.getColor(context, R.color.cyan_primary_pc65))
            editView?.visibility = View.INVISIBLE
            val padding = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_empty_padding)
            badgeView?.setPadding(padding, padding, padding, padding)
            badgeView?.setImageResource(R.drawable.ic_profile_badge_empty)
        } else {
            setDotVisibility(View.INVISIBLE)
            editView?.visibility = View.VISIBLE
            badgeView?.background = getBadgeBackground(ContextCompat.getColor(context, R.color.kama_design_profile_badge_background))
            val padding = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_icon_padding)
            badgeView?.setPadding(padding, padding, padding, padding)
            // Decoded again on every call that has a badge, and passed to the load as its
            // placeholder drawable.
            val placeholder = BitmapFactory.decodeResource(resources, drug.vokrug.R.drawable.ic_no_badge)
            badgeView?.showServerImage(
                ImageType.BADGE.getMiddleRef(profile.badgeId),
                ShapeProvider.ORIGINAL,
                BitmapDrawable(resources, placeholder)
            )
        }
    }
}
