/*
 * Kinds of state a UserProfileInfo can carry; VALUE is its default.
 */
package drug.vokrug.profile

enum class UserProfileInfoType {
    VALUE,
    NO_VALUE,
    NEED_INPUT,
}
