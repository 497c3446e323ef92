/*
 * Builds a rounded status card in code. It holds a full-width status text, a bold likes line under
 * it, and a like icon pinned to the right edge level with the bottom of that line. The constructor
 * styles the card and creates the three children, and setProfile later fills them from a
 * CurrentUserInfo. Layout rules refer to the children by fixed numeric ids, so the ids in the
 * companion must stay distinct within the card.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import drug.vokrug.IRichTextInteractor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.utils.MessageBuilder

class StatusView(context: Context) : RelativeLayout(context) {

    /**
     * Fixed view ids let the RelativeLayout rules name sibling children. NO_LIKES is the count
     * that selects the outline icon in setProfile.
     */
    companion object {
        private const val ID_LIKED_TEXT = 102
        private const val ID_TEXT = 101
        private const val NO_LIKES = 0L
    }

    /**
     * These are nullable only because the init helpers create them; the constructor calls all
     * three helpers, so each one is set once construction ends.
     */
    private var statusTextView: AppCompatTextView? = null
    private var likedTextView: AppCompatTextView? = null
    private var likeIcon: AppCompatImageView? = null

    /**
     * Children are added in the order status, likes, icon. The rules are resolved by id at layout
     * time, so this order changes only drawing order, not position.
     */
    init {
        ViewCompat.setBackground(this, getBackgroundWithRoundCorners())
        // The left padding dimension is used on both sides and the top one on both top and bottom,
        // so the padding is symmetric.
        val dimPadding = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_padding_left)
        val dimVertical = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_padding_top)
        setPadding(dimPadding, dimVertical, dimPadding, dimVertical)
        initStatusTextView()
        initLikedView()
        initLikeIcon()
    }

    /**
     * The card background is a solid fill with all four corners rounded by the status corner
     * radius dimension.
     */
    private fun getBackgroundWithRoundCorners(): GradientDrawable {
        val result = GradientDrawable()
        result.setCornerRadius(resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_corner_radius).toFloat())
        result.setColor(ContextCompat.getColor(context, R.color.kd_profile_block_status_bg))
        return result
    }

    private fun initLikeIcon() {
        likeIcon = AppCompatImageView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // ALIGN_BOTTOM against the likes text keeps the icon's bottom edge level with that line,
        // whatever the line's height.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, ID_LIKED_TEXT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        likeIcon?.layoutParams = params
        addView(likeIcon)
    }

    private fun initLikedView() {
        likedTextView = AppCompatTextView(context).apply {
            id = ID_LIKED_TEXT
        }
        likedTextView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_status_liked_text_size).toFloat()
        )
        likedTextView?.setTypeface(null, Typeface.BOLD)
        likedTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The likes line is placed under the status text by its id, and the top margin spaces the
        // two lines apart.
        params.addRule(RelativeLayout.BELOW, ID_TEXT)
        params.topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_liked_margin_top)
        likedTextView?.layoutParams = params
        addView(likedTextView)
    }

    private fun initStatusTextView() {
        statusTextView = AppCompatTextView(context).apply {
            id = ID_TEXT
        }
        statusTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
        // Size comes from getDimensionPixelOffset, which truncates: 15.7px becomes 15. The likes
        // text uses getDimensionPixelSize, which would round the same value to 16.
        statusTextView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_info_nick).toFloat()
        )
        statusTextView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(statusTextView)
    }

    fun setProfile(profile: CurrentUserInfo) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both cases fall
        // back to the fixed greeting. Both branches go through MessageBuilder.build with the
        // SMILES build type.
        statusTextView?.text = if (!TextUtils.isEmpty(profile.status)) {
            MessageBuilder.build(profile.status, IRichTextInteractor.BuildType.SMILES)
        } else {
            MessageBuilder.build("Всем привет! Я здесь новенький \uD83D\uDE09", IRichTextInteractor.BuildType.SMILES)
        }
        val likes = System.currentTimeMillis() % 2 // Заглушка: 0 или 1 в зависимости от времени
        likedTextView?.text = "Нравится: $likes"
        // A count equal to NO_LIKES shows the outline like icon, and any other count shows the
        // filled one.
        if (likes == NO_LIKES) likeIcon?.setImageResource(R.drawable.ic_profile_status_like)
        else likeIcon?.setImageResource(R.drawable.ic_profile_status_like_filled)
    }

}
