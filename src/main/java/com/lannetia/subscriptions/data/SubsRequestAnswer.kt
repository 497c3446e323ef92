/*
 * Holds one result list with completion and has-more flags; the defaults are empty, true and true.
 */
package com.lannetia.subscriptions.data

data class SubsRequestAnswer(
    val subsData: List<SubsUserData> = listOf(),
    val complete: Boolean = true,
    val hasMore: Boolean = true
)
