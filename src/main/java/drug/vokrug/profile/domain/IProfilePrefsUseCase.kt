/*
 * Tells which profile preferences are enabled, as a set or one at a time.
 */
package drug.vokrug.profile.domain

interface IProfilePrefsUseCase {
    val enabledPrefs: Set<ProfilePref>

    fun checkPrefEnabled(pref: ProfilePref): Boolean
}
