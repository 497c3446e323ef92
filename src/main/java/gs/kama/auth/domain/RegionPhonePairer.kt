package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.functions.BiFunction

/**
 * Keeps the region and the raw phone apart. No prefix is applied here.
 */
internal object RegionPhonePairer : BiFunction<RegionInfo, String, Pair<RegionInfo, String>> {
    override fun apply(region: RegionInfo, phone: String): Pair<RegionInfo, String> { // объединить регион и номер телефона в пару
        return region to phone
    }
}
