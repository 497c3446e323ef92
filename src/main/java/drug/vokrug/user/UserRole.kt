/*
 * Lists user roles, each paired with a numeric id from 0 to 3.
 */
package drug.vokrug.user

enum class UserRole(val id: Long) {
    USUAL(0),
    SUPERUSER(1),
    VERIFICATOR(2),
    SUPPORT(3)
}
