/*
 * Lays out the profile header: the name followed by gender and age on the first row, the nickname
 * and location under it, and a share icon on the right. The constructor builds every child and
 * links them by the fixed ids in the companion through RelativeLayout rules. setProfile fills the
 * texts from a CurrentUserInfo and can be called again. The two listener setters attach click
 * handlers to the nickname and to the share icon.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R

class ProfileUserInfoBlockView : RelativeLayout {

    /**
     * The body of a secondary constructor runs after the property initializers, so the null
     * defaults below are set first and then replaced by the views built here.
     */
    constructor(context: Context): super(context) {
        initShareButton()
        initNameView()
        initAgeAndGenderView()
        initNicknameView()
        initLocationText()
    }

    private var shareButton: AppCompatImageView? = null
    private var nameTextView: AppCompatTextView? = null
    private var ageAndGenderTextView: AppCompatTextView? = null
    private var nicknameTextView: AppCompatTextView? = null
    private var locationIconView: AppCompatImageView? = null
    private var locationTextView: AppCompatTextView? = null

    private fun initAgeAndGenderView() {
        ageAndGenderTextView = AppCompatTextView(context)
        ageAndGenderTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
        // Uses the same text size as the name so the two read as one line.
        ageAndGenderTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_name).toFloat())
        // Both rules use the verb RIGHT_OF, so the second replaces the first and the text sits
        // right of the name.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.RIGHT_OF, ID_SHARE_BUTTON)
            addRule(RelativeLayout.RIGHT_OF, ID_USER_NAME)
        }
        ageAndGenderTextView?.layoutParams = params
        ageAndGenderTextView?.let(::addView)
    }

    private fun initLocationText() {
        locationIconView = AppCompatImageView(context)
        locationIconView?.id = ID_LOCATION_ICON
        locationIconView?.setImageResource(R.drawable.ic_profile_location)
        // The icon's top and bottom match the location text, so it spans that text's height; it
        // starts right of the nickname.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {

            addRule(RelativeLayout.ALIGN_TOP, ID_LOCATION_TITLE)
            addRule(RelativeLayout.RIGHT_OF, ID_NICKNAME)
            addRule(RelativeLayout.ALIGN_BOTTOM, ID_LOCATION_TITLE)
            leftMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_info_location_icon_margin_left)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_info_location_icon_margin_right)
        }

        locationIconView?.layoutParams = params
        locationIconView?.let(::addView)

        locationTextView = AppCompatTextView(context)
        locationTextView?.setSingleLine()
        locationTextView?.id = ID_LOCATION_TITLE
        locationTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
        locationTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_nick).toFloat())
        val locationTextParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Placed under the name, between the location icon and the share icon, and kept to a
            // single line.
            addRule(RelativeLayout.BELOW, ID_USER_NAME)
            addRule(RelativeLayout.RIGHT_OF, ID_LOCATION_ICON)
            addRule(RelativeLayout.LEFT_OF, ID_SHARE_BUTTON)
        }
        locationTextView?.layoutParams = locationTextParams
        locationTextView?.let(::addView)
    }

    private fun initNameView() {
        nameTextView = AppCompatTextView(context)
        nameTextView?.setSingleLine()
        nameTextView?.id = ID_USER_NAME
        nameTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
        nameTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_name).toFloat())

        // It has no position rules, so the name sits at the top-left and anchors the rows below
        // it.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        nameTextView?.layoutParams = params
        nameTextView?.let(::addView)
    }

    private fun initNicknameView() {
        nicknameTextView = AppCompatTextView(context)
        nicknameTextView?.id = ID_NICKNAME
        nicknameTextView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_nickname))
        nicknameTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_nick).toFloat())
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, ID_USER_NAME)
        }
        nicknameTextView?.layoutParams = params
        nicknameTextView?.let(::addView)
    }

    private fun initShareButton() {
        shareButton = AppCompatImageView(context)
        shareButton?.id = ID_SHARE_BUTTON
        shareButton?.setImageResource(R.drawable.ic_profile_share)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pinned to the right edge; the location text's LEFT_OF rule stops at it.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        shareButton?.layoutParams = params
        shareButton?.let(::addView)
    }

    fun setOnNicknameClickListener(listener: View.OnClickListener) {
        nicknameTextView?.setOnClickListener(listener)
    }

    fun setOnShareProfileButtonClickListener(listener: OnClickListener) {
        shareButton?.setOnClickListener(listener)
    }

    fun setProfile(profile: CurrentUserInfo) {
        // For name "Ann" and surname "Lee" this gives "Ann Lee,"; the age text starts with a
        // space, which separates it from the comma.
        nameTextView?.text = profile.name + " " + profile.surname + ","
        // A one-letter abbreviation chosen by isMale.
        val gender = if(profile.isMale)  "м" else "ж"
        ageAndGenderTextView?.text = " $gender " + profile.getAge(false)
        val nick = profile.nick
        // An empty nick hides the nickname with GONE, which also takes it out of the layout, so
        // the location icon anchored right of it moves left. A non-empty nick is shown with an @
        // prefix.
        if (nick.isEmpty()) {
            nicknameTextView?.visibility = View.GONE
        } else {
            nicknameTextView?.visibility = View.VISIBLE
            nicknameTextView?.text = "@" + profile.nick
        }
        locationTextView?.text = profile.getRegionName(false)
    }

    /**
     * Child ids used as rule anchors; each must differ from the others in this layout.
     */
    companion object {
        private const val ID_USER_NAME = 500
        private const val ID_SHARE_BUTTON = 501
        private const val ID_NICKNAME = 502
        private const val ID_LOCATION_ICON = 503
        private const val ID_LOCATION_TITLE = 504
    }
}
