/*
 * Holds three checkbox flags for avatar, info and wall writing; Empty has all three unset.
 */
package drug.vokrug.activity.mian.guests

data class CheckBoxesState(
        val setAvatar: Boolean,
        val setInfo: Boolean,
        val writeWall: Boolean
) {
    companion object {
        val Empty = CheckBoxesState(false, false, false)
    }
}
