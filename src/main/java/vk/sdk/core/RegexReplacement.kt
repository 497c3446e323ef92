package vk.sdk.core

import functions.ValueCallback2
import kotlin.jvm.internal.Lambda

class RegexReplacement(val regex: Regex, replacement: ValueCallback2) {
    /**
     * The callback must also be a Lambda, or this cast throws.
     */
    val replacement: Lambda<*> = replacement as Lambda<*>
}
