/*
 * Maps the two subscription list kinds to the numeric codes 0 and 1.
 */
package com.lannetia.subscriptions.data

enum class SubscriptionRequestType(val code: Long) {
    FOLLOWS(0), SUBSCRIBERS(1)
}
