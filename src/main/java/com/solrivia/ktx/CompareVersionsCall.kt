package com.solrivia.ktx

/**
 * Call form of [String.compareVersions] (`compareVersions(a, b)`), as the bundle loader uses it.
 */
fun compareVersions(version: String, other: String): Int = version.compareVersions(other)
