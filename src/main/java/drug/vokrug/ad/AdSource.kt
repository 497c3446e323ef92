/*
 * Enumerates ad networks, each tagged with a numeric type code.
 */
package drug.vokrug.ad

enum class AdSource(val type: Long) {
    YANDEX(1L);
}
