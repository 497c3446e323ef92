/*
 * The single intent, Show, makes the view model open the offerwall.
 */
package com.lannetia.offerwall.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class OfferwallIntent : MviIntent {
    object Show : OfferwallIntent()
}
