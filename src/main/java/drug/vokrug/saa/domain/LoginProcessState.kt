/*
 * Singleton LoginState with no data, so every use shares one instance.
 */
package drug.vokrug.saa.domain

object LoginProcessState : LoginState()
