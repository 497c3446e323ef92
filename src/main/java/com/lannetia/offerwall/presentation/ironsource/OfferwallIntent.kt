/*
 * Sealed intents that processIntent handles exhaustively; Show is the only case.
 */
package com.lannetia.offerwall.presentation.ironsource

sealed class OfferwallIntent {
    object Show : OfferwallIntent()
}
