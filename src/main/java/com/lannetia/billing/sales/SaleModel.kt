/*
 * Defines NO_SALE, a fixed Sale with id no_sale, zero finishDate and zero counter.
 */
package com.lannetia.billing.sales

val NO_SALE = Sale(
    id = "no_sale",
    appearanceId = "default",
    finishDate = 0L,
    multiplier = 1L,
    counter = 0L,
    deeplink = "",
    paymentMethods = emptyList()
)
