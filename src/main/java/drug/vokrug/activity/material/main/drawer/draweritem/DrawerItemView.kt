/*
 * A drawer menu row with an icon, a title and a right-hand label that shows either a bold
 * notification count or a scrolling promo text. Callers set the icon and title, call
 * setNotifications to pick the label mode, and call highlightMenu to switch the row's selected
 * look. The row's tag selects the special cases: GAMES rows use the purple games color and the
 * label icons, and GEO_SEARCH rows show the radio background when highlighted.
 */
package drug.vokrug.activity.material.main.drawer.draweritem

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.capitalize
import drug.vokrug.databinding.DrawerMenuItemBinding
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.getScrollingTextObjectAnimator
import drug.vokrug.uikit.scrollToLeftIfNeed
import java.util.Locale

class DrawerItemView : LinearLayout {

    /**
     * Inflated and attached to this layout while the object is being built, so every child view
     * exists before any setter below runs.
     */
    private val binding = DrawerMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    @DrawableRes
    var menuIcon: Int = 0
        set(@DrawableRes value) {
            field = value
            binding.menuIcon.setImageResource(value)
        }

    var menuTitle: String = ""
        set(value) {
            field = value
            binding.menuTitle.text = value
        }

    /**
     * Colors are read from the theme once, when the view is built.
     */
    private val colorHighlight: Int = getAttrColor(context, R.attr.themeTintsOrange)
    private val colorGames: Int = getAttrColor(context, R.attr.themeTintsPurple)
    private val regularColor = getAttrColor(context, R.attr.themeLabelsTertiary)
    private val numberColor = getAttrColor(context, R.attr.themeOnPrimaryPrimary)

    /**
     * Lazy, so the animator is made only when a promo first scrolls and is then reused by later
     * promo calls.
     */
    private val textStringAnimator: ObjectAnimator by lazy {
        binding.menuRightLabel.getScrollingTextObjectAnimator(MARQUEE_DURATION)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null defStyleAttr is passed on as 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) : super(context, attrs, defStyleAttr ?: 0)

    @SuppressLint("SetTextI18n")
    private fun setNotificationCount(number: Int) {
        binding.menuRightLabel.apply {
            isVisible = true
            text = "$number"
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(numberColor)
            background.alpha = 255
        }
    }

    /**
     * Promo mode: plain text on a transparent label background, scrolled after a delay and
     * repeated.
     */
    private fun setPromoText(promoText: String) {
        binding.menuRightLabel.apply {
            isVisible = true
            text = promoText
            typeface = Typeface.DEFAULT
            setTextColor(if (tag == DrawerTag.GAMES) colorGames else colorHighlight)
            background.alpha = 0
            post {
                scrollToLeftIfNeed(
                    duration = MARQUEE_DURATION,
                    needRepeat = true,
                    objectAnimator = textStringAnimator,
                    startDelay = MARQUE_START_DELAY
                )
            }
            // clicks on the promo label act as clicks on the whole menu item
            setOnClickListener { this@DrawerItemView.callOnClick() }

            if (this@DrawerItemView.tag == DrawerTag.GAMES) {
                // The localized casino string gets the same lowercase-then-capitalize step as the
                // promo text in setNotifications, so the two can be compared.
                val isCasinoPromo = promoText == L10n.localize("drawer_casino_promo")
                    .lowercase(Locale.ROOT)
                    .capitalize()

                // A casino promo shows only the right icon, any other promo only the left one.
                binding.menuRightLabelIconRight.isVisible = isCasinoPromo
                binding.menuRightLabelIconLeft.isVisible = !isCasinoPromo
            }
        }
    }

    fun highlightMenu(highlight: Boolean) {
        binding.apply {
            if (highlight) {
                menuBackground.background.alpha = 255
                val color = if (tag == DrawerTag.GAMES) colorGames else colorHighlight
                menuBackground.background.setTint(color)
                menuIcon.setColorFilter(color)

                radioBg.setVisibility(tag == DrawerTag.GEO_SEARCH)
            } else {
                // Unhighlighted: the background is hidden and the color filter cleared, and the
                // icon is tinted with the tertiary label color.
                menuBackground.background.alpha = 0
                menuIcon.clearColorFilter()
                ImageViewCompat.setImageTintList(menuIcon, ColorStateList.valueOf(regularColor))
                radioBg.isVisible = false
            }
        }
    }

    /**
     * Unlike the menuIcon setter, this leaves the menuIcon field unchanged, so reading menuIcon
     * still returns the earlier value.
     */
    fun setIcon(@DrawableRes resId: Int) {
        binding.menuIcon.setImageResource(resId)
    }

    /**
     * A count wins over a promo: number 3 with promo "new" shows "3". A GAMES row in count mode
     * keeps both icons from the two lines below, and setPromoText then narrows them to one. When
     * number is 0 or less and the promo is empty, the label and both icons are hidden.
     */
    fun setNotifications(number: Int = 0, promoText: String) {
        binding.run {
            menuRightLabelIconLeft.isVisible = tag == DrawerTag.GAMES
            menuRightLabelIconRight.isVisible = tag == DrawerTag.GAMES
            when {
                number > 0 -> setNotificationCount(number)
                promoText != "" -> setPromoText(promoText.lowercase(Locale.ROOT).capitalize())
                else -> {
                    menuRightLabel.isVisible = false
                    menuRightLabelIconLeft.isVisible = false
                    menuRightLabelIconRight.isVisible = false
                }
            }
        }
    }

    /**
     * Like setIcon, this skips the menuTitle field, which keeps its earlier value.
     */
    fun setTitle(title: String) {
        binding.menuTitle.text = title
    }

    companion object {
        /**
         * Times in milliseconds for one marquee scroll and the delay before it starts.
         */
        private const val MARQUEE_DURATION = 3000L
        private const val MARQUE_START_DELAY = 2000L
    }
}
