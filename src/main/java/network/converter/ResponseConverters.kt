/*
 * Holds a list of response type converters and has no behaviour of its own.
 */
package network.converter

internal class ResponseConverters(val responseTypeConverters: List<*>) {
}
