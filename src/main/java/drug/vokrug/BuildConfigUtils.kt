package drug.vokrug

/**
 * Case-insensitive match; unknown names fall back to DGVG.
 */
fun String.getLangFlavor(): LangFlavor {
    LangFlavor.values().forEach { lang ->
        if (equals(lang.flavor, ignoreCase = true)) return lang
    }
    return LangFlavor.DGVG
}

/**
 * Case-insensitive match; unknown names fall back to DIRECT.
 */
fun String.getDistributionFlavor(): DistributionFlavor {
    DistributionFlavor.values().forEach { distribution ->
        if (equals(distribution.flavor, ignoreCase = true)) return distribution
    }
    return DistributionFlavor.DIRECT
}
