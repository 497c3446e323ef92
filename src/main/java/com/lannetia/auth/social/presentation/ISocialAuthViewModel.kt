package com.lannetia.auth.social.presentation

import yl.Flowable

/**
 * Login screen model: button states to show and a press handler.
 */
interface ISocialAuthViewModel {
    val viewState: Flowable<SocialAuthViewState>

    fun loginClicked(buttonId: Int)
}
