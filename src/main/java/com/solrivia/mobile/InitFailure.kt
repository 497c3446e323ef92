/*
 * Failed initialization outcome, carrying its error as a plain string.
 */
package com.solrivia.mobile

data class InitFailure(val error: String) : InitResult()
