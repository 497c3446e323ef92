/*
 * Converts untyped server data into User or ExtendedUser models.
 */
package drug.vokrug.user

interface IUserProtocol {

    fun getSharedUser(serverData: Any): User

    fun getExtendedUser(serverData: Any): ExtendedUser
}
