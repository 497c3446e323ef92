/*
 * Result of creating a notice; the code, balance and notice id fall back to zero or a default
 * Balance when not supplied.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance

data class CreateNoticeAnswer(
        val result: RequestResult,
        val resultCode: Long = 0,
        val balance: Balance = Balance(),
        val noticeId: Long = 0)
