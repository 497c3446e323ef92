/*
 * Response code constants; SUCCESS_ANSWER_INTERNAL is RequestYandexKassaPurchaseState's default
 * responseCode.
 */
package drug.vokrug.billing.domain

const val SUCCESS_ANSWER = 200L
const val SUCCESS_ANSWER_INTERNAL = 0L
const val ERROR_ANSWER_INTERNAL = 0L
