/*
 * Lets an auth screen expose its own AuthActionBarState.
 */
package com.lannetia.auth.presentation

interface IAuthNavigationView {
    val actionBarState: AuthActionBarState
}
