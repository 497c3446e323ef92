/*
 * Pairs an SDK init parse result with a fetch type string and gives the pair value equality over
 * both fields.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.ParseResult

class FetchState(
    val sdkInitResult: ParseResult,
    val fetchType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchState) return false

        if (sdkInitResult != other.sdkInitResult) return false
        if (fetchType != other.fetchType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdkInitResult.hashCode()
        // Hash is 31 times the result's hash plus the fetch type's hash, so equal states always
        // hash alike.
        result = 31 * result + fetchType.hashCode()
        return result
    }

    override fun toString(): String {
        return "FetchState(sdkInitResult=$sdkInitResult, fetchType=$fetchType)"
    }
}
