/*
 * Eight complaint reasons, each a singleton with a fixed id from 0 to 7, used as the selectable
 * actions of ComplaintOnPhotoBottomSheet.
 */
package drug.vokrug.activity.moderation.complaintactions.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ComplaintOnPhotoBSAction(@JvmField val id: Long) : ModalAction {

    object Ads : ComplaintOnPhotoBSAction(0L)

    object Abuse : ComplaintOnPhotoBSAction(1L)

    object Drugs : ComplaintOnPhotoBSAction(2L)

    object Porn : ComplaintOnPhotoBSAction(3L)

    object Other : ComplaintOnPhotoBSAction(4L)

    object Fraud : ComplaintOnPhotoBSAction(5L)

    object HasTelephoneAddress : ComplaintOnPhotoBSAction(6L)

    object NoReason : ComplaintOnPhotoBSAction(7L)
}
