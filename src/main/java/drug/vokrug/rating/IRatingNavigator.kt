/*
 * Abstracts showing the rating UI; callers must pass the FragmentActivity that hosts it.
 */
package drug.vokrug.rating

import androidx.fragment.app.FragmentActivity

interface IRatingNavigator {
    fun showRatingUi(activity: FragmentActivity)
}
