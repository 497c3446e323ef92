/*
 * Callbacks for casino lifecycle, chat and minimize requests, invitations, and a fallback when the
 * OBB is missing.
 */
package drug.vokrug.games

interface ICasinoListener {
    fun openChatRequest(userId: String)
    fun onCreate()
    fun onDestroy()
    fun onMinimizeRequest()
    fun invite(userId: String, gameId: Int, tableId: Long, casinoUrl: String)
    fun fallbackOnNoObb()
}
