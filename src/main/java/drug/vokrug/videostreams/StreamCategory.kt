/*
 * Stream categories, each tied to a numeric code.
 */
package drug.vokrug.videostreams

enum class StreamCategory(val code: Long) {
  NOTHING(0L),
  HOT(1L)
}
