/*
 * Request timing settings; the repository passes timeoutMs separately to the one-shot location
 * fetch.
 */
package com.lannetia.services.location.domain

data class LocationRequestParams(
    val interval: Long = 10_000L,
    val fastestInterval: Long = 5_000L,
    val timeoutMs: Long = 60_000L,
)
