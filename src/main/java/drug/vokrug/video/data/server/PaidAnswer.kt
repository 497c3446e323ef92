/*
 * Pairs a Balance with the purchase executor's AnswerType result.
 */
package drug.vokrug.video.data.server

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor

data class PaidAnswer(val balance: Balance, val result: IPurchaseExecutor.AnswerType)
