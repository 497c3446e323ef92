package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.functions.Function3

/**
 * Same result as InitVerificationPhoneMapper. The prefix and phone are concatenated with no
 * separator.
 */
internal object SendVerificationPhoneMapper : Function3<RegionInfo, String, String, Pair<String, String>> {
    override fun apply(regionInfo: RegionInfo, phone: String, deviceId: String): Pair<String, String> { // собрать полный номер с префиксом региона и идентификатор устройства
        return (regionInfo.phonePrefix + phone) to deviceId
    }
}
