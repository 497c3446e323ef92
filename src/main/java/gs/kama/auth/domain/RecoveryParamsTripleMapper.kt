/*
 * Packs the three values given to a Function3 (device id, region, phone) into one Triple in the
 * same order.
 */
package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.functions.Function3

internal object RecoveryParamsTripleMapper : Function3<String, RegionInfo, String, Triple<String, RegionInfo, String>> {
    override fun apply(deviceId: String, region: RegionInfo, phone: String): Triple<String, RegionInfo, String> { // собрать идентификатор устройства, регион и номер телефона вместе
        return Triple(deviceId, region, phone)
    }
}
