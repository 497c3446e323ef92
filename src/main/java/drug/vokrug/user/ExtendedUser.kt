/*
 * Bundles a User with birthday, name, surname, city and region code.
 */
package drug.vokrug.user

import java.util.Calendar

data class ExtendedUser(
    val birthDay: Calendar,
    val name: String,
    val surname: String,
    val city: String,
    val regionCode: String,
    val user: User
)
