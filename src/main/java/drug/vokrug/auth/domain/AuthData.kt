/*
 * Pairs an authentication type with its string parameters; since the data class holds an array,
 * equality compares the array by reference.
 */
package drug.vokrug.auth.domain

data class AuthData(val authType: AuthType, val authParams: Array<String>)
