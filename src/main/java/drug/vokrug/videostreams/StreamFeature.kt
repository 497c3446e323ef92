/*
 * Stream features keyed by numeric code.
 */
package drug.vokrug.videostreams

enum class StreamFeature(val code: Long) {
  NONE(0),
  STREAM_GOAL(1);

  companion object {
    /**
     * Unknown codes fall back to NONE, so code 5 yields NONE.
     */
    fun getByCode(code: Long) = values().find { it.code == code } ?: NONE
  }
}
