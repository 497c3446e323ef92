/*
 * Packs hardware id, user data, region and phone into an untyped list in that order, so consumers
 * must read elements by index and cast them back.
 */
package gs.kama.auth.domain

import drug.vokrug.regions.data.RegionInfo
import gs.kama.auth.data.RegistrationUserData
import io.reactivex.functions.Function4

internal object RegistrationArgsList : Function4<String, RegistrationUserData, RegionInfo, String, List<Any>> {
    override fun apply(hardwareId: String, userData: RegistrationUserData, region: RegionInfo, phone: String): List<Any> { // сформировать список данных пользователя
        return listOf(hardwareId, userData, region, phone)
    }
}
