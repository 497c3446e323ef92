/*
 * Holds the pin's digit strings and the index of the focused digit.
 */
package gs.kama.auth.presentation

data class PinInputViewState(val digits: List<String>,
                        val focusedIndex: Int)
