/*
 * Builds the starting PhoneNumberInfo for phone entry by falling back through three sources: the
 * given region code and number, then the last phone login kept in auth storage, then the current
 * user's country with an empty number. Each source is turned into a region name, prefix and length
 * by getRegionInfo. Each result is a Flowable that emits that single value.
 */
package drug.vokrug.phone.domain

import drug.vokrug.dagger.Components
import drug.vokrug.system.auth.PhoneAuthCredentials
import io.reactivex.Flowable

class PhoneUseCases {
    companion object {

        @JvmStatic
        fun getInitialPhoneNumberInfo(regionCode: String?, phoneNumber: String?): Flowable<PhoneNumberInfo> {
            // Both values must be non-empty. If either is null or empty, both are ignored and the
            // auth-based fallback runs.
            if (!regionCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode)
                var phone: String = phoneNumber
                // Strips the dialing prefix, e.g. prefix "7" turns "79001234567" into
                // "9001234567". With an unknown region the prefix is empty, so the number stays
                // unchanged.
                if (phone.startsWith(phonePrefix)) {
                    phone = phone.substring(phonePrefix.length)
                }
                return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, phone, phoneLength))
            }
            return getInitialPhoneNumberInfoFromAuth()
        }

        @JvmStatic
        fun getInitialPhoneNumberInfoFromAuth(): Flowable<PhoneNumberInfo> {
            val credentials = Components.getAuthStorage().getLastAuth()
            if (credentials is PhoneAuthCredentials) {
                // These assertions throw if stored phone credentials lack a region code or a
                // phone.
                val regionCode = credentials.regionCode!!
                val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode)
                var phone = credentials.phone!!
                if (phone.startsWith(phonePrefix)) {
                    phone = phone.substring(phonePrefix.length)
                }
                return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, phone, phoneLength))
            }
            return getInitialPhoneNumberInfoFromCui()
        }

        @JvmStatic
        fun getInitialPhoneNumberInfoFromCui(): Flowable<PhoneNumberInfo> {
            val cui = Components.getCurrentUser()
            // With no current user, an empty region code is passed on.
            val regionCode = cui?.country ?: ""
            val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode)
            return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, "", phoneLength))
        }

        @JvmStatic
        private fun getRegionInfo(regionCode: String): Triple<String, String, Int> {
            val regionsComponent = Components.getRegionsComponent()
            val region = regionsComponent.getRegion(regionCode)
            val regionName: String
            val phonePrefix: String
            // The default of 14 stays when the region is not found or reports a length of zero or
            // less.
            var phoneLength = 14
            if (region != null) {
                regionName = regionsComponent.getRegionName(regionCode, true)
                phonePrefix = region.phonePrefix
                if (region.phoneLength > 0) {
                    phoneLength = region.phoneLength.toInt()
                }
            } else {
                regionName = ""
                phonePrefix = ""
            }
            return Triple(regionName, phonePrefix, phoneLength)
        }
    }
}
