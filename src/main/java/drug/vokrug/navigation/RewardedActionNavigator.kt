/*
 * Opens the rewarded-action loading screen for a paid service type and turns the stream of
 * rewarded-action statuses into a single Boolean result. showRewardedAction shows the fragment,
 * keeps only final statuses from the flow and passes the first one to resolveRewardedResult. That
 * method either reports a statistic and asks the use cases for the reward, or yields false.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.presentation.RewardedActionLoadingFragment
import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.ad.IRewardedActionNavigator
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe
import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.Maybe
import java.util.Locale

@UserScope
class RewardedActionNavigator(
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val statUseCases: IStatUseCases
): IRewardedActionNavigator {

    override fun showRewardedAction(activity: FragmentActivity, type: PaidServiceTypes, statSource: String): Maybe<Boolean> {
        val fragmentManager = activity.supportFragmentManager
        // The fragment is shown as soon as this method is called, before anyone subscribes to the
        // returned Maybe, and the type is passed as its enum ordinal.
        RewardedActionLoadingFragment.show(fragmentManager, type.ordinal, statSource)

        val completedStatuses = rewardedActionUseCases.getRewardedActionResultFlow()
                .filter { status: RewardedActionStatus -> isCompletedStatus(status) }
        // takes the first final status and flat-maps it into the reward result
        return MaybeFlatten(FlowableElementAtMaybe(completedStatuses, 0L), { status: RewardedActionStatus -> resolveRewardedResult(type, status) })
    }

    private fun resolveRewardedResult(type: PaidServiceTypes, status: RewardedActionStatus): Maybe<Boolean> {
        // Only a successful status reports the event and requests the reward, stamped with the
        // current time; CANCELED maps straight to false.
        return if (status == RewardedActionStatus.SUCCESSFULLY_PERFORMED) {
            statUseCases.reportEvent("user_rewarded_ad_watch", type.toString().lowercase(Locale.getDefault()))
            rewardedActionUseCases.getRewardedMaybe(type, System.currentTimeMillis())
        } else {
            Maybe.just(false)
        }
    }

    companion object {
        /**
         * The filter drops every other status, so the result waits for one of these two and
         * completes empty if the flow ends first.
         */
        private fun isCompletedStatus(status: RewardedActionStatus): Boolean {
            return status == RewardedActionStatus.SUCCESSFULLY_PERFORMED
                    || status == RewardedActionStatus.CANCELED
        }
    }
}
