/*
 * Result of a settings check: whether location is available, plus the failure, which stays null on
 * success.
 */
package drug.vokrug.location.domain

data class LocationAvailableState(val available: Boolean, val exception: Exception? = null)
