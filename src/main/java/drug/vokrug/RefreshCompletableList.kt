package drug.vokrug

/**
 * A page-loaded list together with whether it was loaded anew from the first page (refreshed)
 * rather than extended by a further page.
 */
data class RefreshCompletableList<out T>(
    val list: CompletableList<T> = CompletableList(),
    val refreshed: Boolean = false
)
