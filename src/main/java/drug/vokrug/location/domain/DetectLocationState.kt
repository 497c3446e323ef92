/*
 * Lists the steps of location detection, ending in COMPLETE, with a lookup that restores a state
 * from an ordinal.
 */
package drug.vokrug.location.domain

enum class DetectLocationState {
    
    WAIT_PERMISSION_RESULT,
    WAIT_LOCATION_AVAILABLE,
    WAIT_LOCATION_FROM_SERVER,
    WAIT_PERMANENT_BLOCK_DIALOG,
    COMPLETE;

    companion object {
        /**
         * Any ordinal outside 0..4, such as -1 or 5, falls back to COMPLETE.
         */
        @JvmStatic
        fun getTypeFromOrdinal(ordinal: Int): DetectLocationState {
            return DetectLocationState.values().firstOrNull { it.ordinal == ordinal } ?: COMPLETE
        }
    }
}
