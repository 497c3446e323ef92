/*
 * Wraps an app key as a cache key whose equality and hash depend only on appKey; toKeyString adds
 * a fixed suffix, so "abc" becomes "abc___v1".
 */
package com.moloco.sdk.internal.services.init

class CacheKey(val appKey: String) {
    fun toKeyString(): String =
        "${appKey}___v1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (appKey != other.appKey) return false

        return true
    }

    override fun hashCode(): Int {
        return appKey.hashCode()
    }

    override fun toString(): String {
        return "CacheKey(appKey=$appKey)"
    }
}
