/*
 * Bit masks combined into a Long payload to mark which part of a share row changed.
 */
package drug.vokrug.sharing.presentation.domain

enum class ShareElementPayloadFlags(val mask: Long) {

    SELECTION_CHANGED(1)


}
