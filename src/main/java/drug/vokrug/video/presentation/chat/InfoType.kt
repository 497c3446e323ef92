/*
 * Kinds of info chat item, each mapped to a fixed Long code held in type.
 */
package drug.vokrug.video.presentation.chat

enum class InfoType(val type: Long) {
	VIEWERS(0),
	LIKES(1)
}
