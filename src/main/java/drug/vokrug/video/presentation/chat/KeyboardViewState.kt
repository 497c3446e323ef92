/*
 * A keyboard view state whose next callback defaults to a lambda that does nothing.
 */
package drug.vokrug.video.presentation.chat

data class KeyboardViewState(
	val next: () -> Unit = {}
)
