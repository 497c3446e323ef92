/*
 * Turns a badge change into one call: the badges component, user use cases and paid-action
 * navigator are held here and passed, with the per-call arguments, to ChangeBadgeAction.create,
 * whose result is performed at once.
 */
package drug.vokrug.objects.system.actionitem

import androidx.fragment.app.FragmentActivity
import drug.vokrug.system.component.badges.Badge
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.IPaidActionNavigator

class ChangeBadgeActionNavigator(
    private val badges: BadgesComponent,
    private var userUseCases: IUserUseCases,
    private var paidActionNavigator: IPaidActionNavigator,
) {

    /**
     * finishOnSuccess defaults to true and, like source, is handed straight to the action.
     */
    fun changeBadge(activity: FragmentActivity, badge: Badge, source: String, finishOnSuccess: Boolean = true) {
        ChangeBadgeAction
            .create(
                activity, badges, badge, userUseCases, paidActionNavigator,
                finishOnSuccess, source
            )
            .perform()
    }
}
