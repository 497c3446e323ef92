/*
 * Wraps one ComplaintReason so a modal action list can carry it as its payload.
 */
package drug.vokrug.activity.moderation.complaintactions.presentation

import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintReason
import drug.vokrug.uikit.modalactions.model.ModalAction

data class ComplaintBSAction(val reason : ComplaintReason) : ModalAction
