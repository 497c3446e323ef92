/*
 * Sealed base for init outcomes, so when-expressions over its subclasses can be exhaustive.
 */
package com.solrivia.mobile

sealed class InitResult
