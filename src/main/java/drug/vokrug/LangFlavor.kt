package drug.vokrug

/**
 * The language flavor of a build: DGVG for the Russian-language app, FRIM for the international
 * one. Each constant carries its lowercase name as its flavor string, as DistributionFlavor does.
 */
enum class LangFlavor(val flavor: String) {
    /**
     * Each flavor string is the constant's name in lowercase.
     */
    DGVG("dgvg"),
    FRIM("frim")
}
