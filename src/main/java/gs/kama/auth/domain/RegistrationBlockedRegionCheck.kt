/*
 * Returns true when the region's code appears in the blocked list; an empty list blocks nothing,
 * and matching is exact and case-sensitive.
 */
package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.functions.BiFunction

internal object RegistrationBlockedRegionCheck : BiFunction<List<String>, RegionInfo, Boolean> {
    override fun apply(cellRegistrationBlockedRegions: List<String>, region: RegionInfo): Boolean { // проверить регион в списке запрещённых для регистрации
        return cellRegistrationBlockedRegions.contains(region.code)
    }
}
