package drug.vokrug.server.data

/**
 * Reports whether the client is currently logged in.
 */
interface ILoginStateProvider {
    fun loggedIn(): Boolean
}
