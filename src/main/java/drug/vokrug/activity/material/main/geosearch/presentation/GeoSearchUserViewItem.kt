/*
 * A user row in the geo search list, with the distance already formatted as text.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

import android.text.SpannableString
import drug.vokrug.user.User

data class GeoSearchUserViewItem(
        override val type: GeoSearchViewItemBase.Type,
        val user: User,
        val distance: String, // TODO если просто лонг
        val nick: SpannableString = SpannableString("")
) : GeoSearchViewItemBase(type)
