/*
 * View model contract: observable button states plus a click handler keyed by button id.
 */
package com.lannetia.auth.social.presentation

import io.reactivex.Flowable

interface ISocialAuthViewModel {
    val viewState: Flowable<SocialAuthViewState>

    fun loginClicked(buttonId: Int)
}
