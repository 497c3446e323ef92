/*
 * Error codes carried in LocationState; NO_ERROR marks a successful state.
 */
package com.lannetia.services.location.domain

enum class LocationError {
    NPE,
    PERMISSION_BLOCKED,
    PERMISSION_DENIED,
    LOCATION_PROVIDER_DISABLED,
    LOCATION_MANAGER_UNAVAILABLE,
    UNDEFINED_ERROR,
    NO_ERROR
}
