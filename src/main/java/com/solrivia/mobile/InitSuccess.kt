/*
 * Singleton success outcome with no data, so one shared instance suffices.
 */
package com.solrivia.mobile

data object InitSuccess : InitResult()
