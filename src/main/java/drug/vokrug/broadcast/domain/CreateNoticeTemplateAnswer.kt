/*
 * Result of a template notice purchase, which, unlike CreateNoticeAnswer, carries no notice id.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance

data class CreateNoticeTemplateAnswer(
        val result: RequestResult,
        val resultCode: Long = 0,
        val balance: Balance = Balance())
