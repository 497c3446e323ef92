/*
 * Gift badge types, each pairing a numeric code with a statistics label.
 */
package drug.vokrug.videostreams

enum class StreamGiftBadgeType(val code: Long, val statSource: String) {
  None(0, "default"),
  New(1, "new"),
  Hot(2, "hot"),
  Sale(3, "sale");

  companion object {

    fun fromCode(value: Long): StreamGiftBadgeType {
      // An unmatched code such as 7 yields None instead of throwing.
      return values().firstOrNull { it.code == value } ?: None
    }
  }
}
