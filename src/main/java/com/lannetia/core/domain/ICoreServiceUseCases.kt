/*
 * Contract for checking whether the device's mobile services are available.
 */
package com.lannetia.core.domain

interface ICoreServiceUseCases {
    fun isMobileServicesEnabled(): Boolean
}
