/*
 * Settings check result: an availability flag plus an optional exception.
 */
package com.lannetia.services.location.domain

data class LocationAvailableState(val available: Boolean, val exception: Exception? = null)
