/*
 * Holds the profile fields a registration request sends with the phone and device data.
 */
package gs.kama.auth.data

data class RegistrationUserData(
    val nick: String,
    val city: String,
    val language: String,
    val yearOfBirth: Long,
    val monthOfBirth: Long,
    val dayOfBirth: Long,
    val isMale: Boolean
)
