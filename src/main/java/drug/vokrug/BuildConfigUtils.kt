/*
 * Matches a name against each constant's flavor string, ignoring case, and falls back to DGVG or
 * DIRECT when no constant matches.
 */
package drug.vokrug

fun getLangFlavor(name: String): LangFlavor {
    LangFlavor.values().forEach { lang ->
        if (name.equals(lang.flavor, ignoreCase = true)) return lang
    }
    return LangFlavor.DGVG
}

fun getDistributionFlavor(name: String): DistributionFlavor {
    DistributionFlavor.values().forEach { distribution ->
        if (name.equals(distribution.flavor, ignoreCase = true)) return distribution
    }
    return DistributionFlavor.DIRECT
}
