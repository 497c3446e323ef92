package drug.vokrug.saa.presentation

import androidx.annotation.DrawableRes

/**
 * One button of the main tab bar: its icon, and either the content it switches to or, for the
 * menu button, no content and menu set.
 */
data class Tab(@DrawableRes val icon: Int, val content: TabContent?, val menu: Boolean = false)
