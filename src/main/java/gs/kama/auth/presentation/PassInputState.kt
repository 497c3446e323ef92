/*
 * Pairs the entered password with whether its input should take focus.
 */
package gs.kama.auth.presentation

data class PassInputState(val pass: String,
                          val requestFocus: Boolean)
