/*
 * Names the screen from which the blacklist was opened.
 */
package drug.vokrug.blacklist

enum class BlacklistOpenSource {
    SETTINGS, CURRENT_USER_PROFILE
}
