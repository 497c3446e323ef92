/*
 * Screen state holding the view state of every login button.
 */
package com.lannetia.auth.social.presentation

data class SocialAuthViewState(
    val authButtonsViewState: List<AuthButtonViewState>
)
