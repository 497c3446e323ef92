/*
 * Settings of one configured trigger, with a check for whether it applies to a screen place.
 */
package com.lannetia.rateus.domain

data class RateUsTriggerConfig(
    val triggerCode: Long,
    val triggerStat: String,
    val triggerPlaces: List<String>,
    val mainScreenFallback: Boolean = false
) {
    fun needShowOn(place: RateUsTriggerPlace): Boolean {
        // Unknown names map to Undefined, so needShowOn(Undefined) is true when any listed name is
        // unrecognised.
        return triggerPlaces.map { RateUsTriggerPlace.findByName(it) }.contains(place)
    }
}
