/*
 * Opens the paid rating screen by asking PageFactory for the page registered as "PaidRating".
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.rating.IRatingNavigator

class RatingNavigator: IRatingNavigator {
    override fun showRatingUi(activity: FragmentActivity) {
        PageFactory.showPage("PaidRating", activity)
    }
}
