/*
 * Outcomes of consuming a purchase, each paired with a fixed Long code.
 */
package com.lannetia.billing

enum class ConsumeCommandResult(val code: Long) {
    SUCCESS(0L),
    REFUND(1L),
    ERROR(2L),
    OLD_PURCHASE(3L),
    SERVICE_PROVIDED(4L)
}
