/*
 * Contract for showing a paid service's rewarded action from an activity, yielding at most one
 * Boolean result.
 */
package drug.vokrug.ad

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Maybe

interface IRewardedActionNavigator {
    fun showRewardedAction(
        activity: FragmentActivity,
        type: PaidServiceTypes,
        statSource: String
    ): Maybe<Boolean>
}
