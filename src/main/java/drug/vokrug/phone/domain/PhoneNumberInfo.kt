/*
 * Holds a phone number split into region code, display name, dialing prefix, the number without
 * that prefix, and expected length.
 */
package drug.vokrug.phone.domain

data class PhoneNumberInfo(val regionCode: String, val regionName: String, val phoneNumberPrefix: String, val phoneNumber: String, val phoneNumberLength: Int) {
    override fun toString(): String {
        return "PhoneNumberInfo(regionCode=$regionCode, regionName=$regionName, phoneNumberPrefix=$phoneNumberPrefix, phoneNumber=$phoneNumber, phoneNumberLength=$phoneNumberLength)"
    }
}
