/*
 * Pairs each score kind with a string code. RUBLES maps to RUB, while KZT and USD map to their own
 * names.
 */
package drug.vokrug.videostreams

enum class RatingScore(val code: String) {
    DEFAULT(""),
    RUBLES("RUB"),
    KZT("KZT"),
    USD("USD")
}
