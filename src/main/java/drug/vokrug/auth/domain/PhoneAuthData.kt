/*
 * Bundles region code, phone and password as three non-null strings for phone authentication.
 */
package drug.vokrug.auth.domain

data class PhoneAuthData(
		val regionCode: String,
		val phone: String,
		val pass: String)
