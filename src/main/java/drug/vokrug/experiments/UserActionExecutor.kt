/*
 * Handles UserAction values here and passes any other Action to ContextActionExecutor: "vote"
 * sends a vote for userId, and "present" opens the gift market for userId, each tagged
 * "experiment".
 */
package drug.vokrug.experiments

import androidx.fragment.app.Fragment
import drug.vokrug.gift.IGiftsNavigator

class UserActionExecutor(
		val userId: Long,
		fragment: Fragment,
		experiment: Experiment,
		val giftsNavigator: IGiftsNavigator,
		val sendVote: (Long, String) -> Unit
	) : ContextActionExecutor(fragment, experiment) {
	private fun resolveUserAction(action: UserAction) {
		// An unknown action id does nothing.
		when (action.actionId) {
			"vote" -> {
				sendVote.invoke(userId, "experiment")
			}
			"present" -> {
				giftsNavigator.showGiftMarket(fragment.requireActivity(), userId, "experiment")
			}
		}
	}

	override fun execute(action: Action) {
		when (action) {
			is UserAction -> {
				resolveUserAction(action)
			}
			else -> {
				super.execute(action)
			}
		}
	}

}
