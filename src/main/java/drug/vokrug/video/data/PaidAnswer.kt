/*
 * Pairs the balance returned by a paid stream action with its purchase outcome.
 */
package drug.vokrug.video.data

import drug.vokrug.billing.IPurchaseExecutor

data class PaidAnswer(
    val balance: Long,
    val result: IPurchaseExecutor.AnswerType
)
