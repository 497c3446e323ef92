/*
 * Holds a continuation value of any type; it is covariant, so a token of a subtype fits where a
 * supertype token is expected.
 */
package com.lannetia.billing

class ContinuationToken<out T>(
    val token: T
)
