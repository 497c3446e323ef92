/*
 * String helpers: mapping an empty string to null, and comparing dot-separated numeric versions.
 */
package com.solrivia.ktx

fun String.nullIfEmpty(): String? = this.ifEmpty { null }

@Throws(NumberFormatException::class)
fun String.compareVersions(other: String): Int {
    val part1 = this.split('.')
    val part2 = other.split('.')

    val maxDepth = maxOf(part1.size, part2.size)
    for (index in 0..<maxDepth) {
        val pp1 = part1.getOrNull(index)
        val pp2 = part2.getOrNull(index)

        // A missing segment counts as zero, so "1.0" equals "1" but "1.0.1" is greater than "1".
        if (pp1 == null || pp2 == null) {
            if (pp1 == null && pp2 == null) return 0
            if (pp1 == null && pp2?.toInt() != 0) return -1
            if (pp2 == null && pp1?.toInt() != 0) return 1
            continue
        }

        // Segments compare as integers, so "1.10" is greater than "1.9"; a non-numeric segment
        // throws NumberFormatException.
        val compare = pp1.toInt().compareTo(pp2.toInt())
        if (compare != 0) {
            return compare
        }
    }
    return 0
}
