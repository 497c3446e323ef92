/*
 * Pairs a request state, which starts as IN_PROGRESS, with the rewarded actions returned.
 */
package drug.vokrug.ad

import drug.vokrug.RequestResult

data class RewardedActionRequestResult(
    val requestResult: RequestResult = RequestResult.IN_PROGRESS,
    val actions: List<RewardedAction> = listOf()
)
