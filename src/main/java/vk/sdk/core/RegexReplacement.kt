/*
 * Pairs a regex with its replacement; the constructor casts it to Lambda, so any other Function1
 * throws ClassCastException.
 */
package vk.sdk.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class RegexReplacement(val regex: Regex, replacement: Function1<*, *>) {
    val replacement: Lambda<*> = replacement as Lambda<*>
}
