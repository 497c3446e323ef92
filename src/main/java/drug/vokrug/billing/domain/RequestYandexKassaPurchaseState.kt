/*
 * Holds one Yandex Kassa purchase response; by default it means an internal success with no
 * confirmation and no redirect URL.
 */
package drug.vokrug.billing.domain

import drug.vokrug.messaging.chat.domain.AnswerTypes

class RequestYandexKassaPurchaseState(val state: AnswerTypes,
                                      val responseCode: Long = SUCCESS_ANSWER_INTERNAL,
                                      val confirmationType: ConfirmationType? = ConfirmationType.NO_CONFIRM,
                                      val redirectUrl: String? = null)
