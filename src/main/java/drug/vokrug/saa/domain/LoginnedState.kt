/*
 * Singleton LoginState with no data; check for it by identity or with is.
 */
package drug.vokrug.saa.domain

object LoginnedState : LoginState()
