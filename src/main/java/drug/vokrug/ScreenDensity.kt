/*
 * Six screen density buckets; their declaration order fixes each ordinal.
 */
package drug.vokrug

enum class ScreenDensity {
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    TVDPI
}
