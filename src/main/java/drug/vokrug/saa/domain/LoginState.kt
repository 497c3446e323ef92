/*
 * Sealed base for login states, so when-expressions over its subclasses can be exhaustive.
 */
package drug.vokrug.saa.domain

sealed class LoginState
