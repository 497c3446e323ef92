/*
 * Sealed set of intents for the replenishment bottom sheet: selecting a tier or payment service,
 * initialising, purchasing, reporting a successful payment and confirming an email before
 * charging. Init and Purchase hold an Activity reference.
 */
package drug.vokrug.billing.presentation.replenishment.model

import android.app.Activity

sealed class ReplenishmentBottomSheetIntents {

    data class Select(val tierCode: String) : ReplenishmentBottomSheetIntents()

    data class SelectPaymentService(val selectedService: ReplenishmentBottomSheetPaymentService) : ReplenishmentBottomSheetIntents()

    data class Init(val activity: Activity) : ReplenishmentBottomSheetIntents()

    data class Purchase(val tierCode: String, val activity: Activity) : ReplenishmentBottomSheetIntents()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object SuccessfulPayment : ReplenishmentBottomSheetIntents()

    data class ConfirmYoKassaEmailForCharging(val tierCode: String, val cost: Double) : ReplenishmentBottomSheetIntents()
}
