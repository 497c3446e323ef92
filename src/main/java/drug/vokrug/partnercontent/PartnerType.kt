/*
 * Ad-content partners, each with a numeric id; UNKNOWN is 0.
 */
package drug.vokrug.partnercontent

enum class PartnerType constructor(val id: Long) {
    UNKNOWN(0),
    APPODEAL(1);
}
