/*
 * Records where a fragment was opened from; it is stored in fragment arguments as Serializable.
 */
package drug.vokrug

enum class FragmentLaunchSource {
    INIT,
    TAB_HOST_CLICK,
    OTHER,
    UNDEFINED
}
