/*
 * One page request: offset, page size (default 10) and list type.
 */
package com.lannetia.subscriptions.data

data class SubscriptionsRequestParams(
    val offset: Long = 0L,
    val limit: Long = 10L,
    val type: SubscriptionRequestType
)
