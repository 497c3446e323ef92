package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.functions.Function3

/**
 * Pair order is (full number, device id), which InitVerificationStep reads by position.
 */
internal object InitVerificationPhoneMapper : Function3<RegionInfo, String, String, Pair<String, String>> {
    override fun apply(region: RegionInfo, phone: String, deviceId: String): Pair<String, String> { // собрать полный номер с префиксом региона и идентификатор устройства
        // The prefix is joined with no separator, e.g. prefix "12" and phone "345" give "12345".
        return (region.phonePrefix + phone) to deviceId
    }
}
