/*
 * Error codes carried by LocationState; NO_ERROR is the default for a normal fix.
 */
package drug.vokrug.location.domain

enum class LocationError {
    NPE,
    PERMISSION_BLOCKED,
    PERMISSION_DENIED,
    LOCATION_PROVIDER_DISABLED,
    LOCATION_MANAGER_UNAVAILABLE,
    UNDEFINED_ERROR,
    NO_ERROR,
}
