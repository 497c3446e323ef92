/*
 * A named group of interest tags with a row count (default two) and an optional drawable icon.
 */
package drug.vokrug.profile.domain

import androidx.annotation.DrawableRes
import drug.vokrug.profile.InterestTag

data class InterestTagsGroup(
    val groupName: String,
    val tags: List<InterestTag>,
    val rowCount: Int = 2,
    @DrawableRes val iconResId: Int? = null
)
