/*
 * Avatar size choice that selects list-size or middle-size photo references.
 */
package drug.vokrug.uikit.widget.image

enum class AvatarSize {
    Small,
    Middle
}
