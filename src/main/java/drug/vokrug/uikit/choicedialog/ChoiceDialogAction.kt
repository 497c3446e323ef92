/*
 * Models a choice dialog's outcomes as a sealed set of modal actions, so a `when` over them is
 * exhaustive.
 */
package drug.vokrug.uikit.choicedialog

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ChoiceDialogAction<PRIMARY_DATA : PrimaryActionData, SECONDARY_DATA : SecondaryActionData> : ModalAction {

    /**
     * Dismiss carries no payload, so both type arguments stay the base types.
     */
    object Dismiss : ChoiceDialogAction<PrimaryActionData, SecondaryActionData>()

    data class PrimaryAction<PRIMARY_DATA : PrimaryActionData>(val data: PRIMARY_DATA) : ChoiceDialogAction<PRIMARY_DATA, SecondaryActionData>()

    data class SecondaryAction<SECONDARY_DATA : SecondaryActionData>(val data: SECONDARY_DATA) : ChoiceDialogAction<PrimaryActionData, SECONDARY_DATA>()
}
