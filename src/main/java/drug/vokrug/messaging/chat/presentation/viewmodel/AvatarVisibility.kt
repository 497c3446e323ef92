/*
 * Three states an avatar can take: visible, gone or invisible.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

enum class AvatarVisibility {
    VISIBLE,
    GONE,
    INVISIBLE
}
