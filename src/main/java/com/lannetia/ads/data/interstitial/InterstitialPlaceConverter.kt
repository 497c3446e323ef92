/*
 * Maps interstitial places to and from the numeric ids used in server payloads.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialPlace

object InterstitialPlaceConverter {
    fun fromPLace(place: InterstitialPlace): Long {
        return when (place) {
            InterstitialPlace.ON_START_STREAM
            -> 1L

            InterstitialPlace.ON_END_STREAM
            -> 2L

            InterstitialPlace.UNDEFINED
            -> 0L
        }
    }

    /**
     * Null and any unknown id give UNDEFINED, so UNDEFINED sent as 0 also reads back as UNDEFINED.
     */
    fun toPlace(placeId: Long?): InterstitialPlace {
        return when (placeId) {
            1L
            -> InterstitialPlace.ON_START_STREAM

            2L
            -> InterstitialPlace.ON_END_STREAM

            else -> InterstitialPlace.UNDEFINED
        }
    }
}
