/*
 * Contract for supplying screen virtual width and height plus device data.
 */
package com.solrivia.mobile.ads

interface DeviceDataService {
    val screenVirtualWidthAndHeight: Pair<Int, Int>

    suspend fun getDeviceData(): Any?
}
