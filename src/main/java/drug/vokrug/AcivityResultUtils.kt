/*
 * Turns an enum constant's hash into a request code 0..65534.
 */
package drug.vokrug

import kotlin.math.abs

fun <E : Enum<E>> Enum<E>.toRequestCode(): Int {
    return abs(hashCode() % 65535)
}
