/*
 * Returns true only when there is a VIP offer, no support info and the dialog is not external.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function3

private object BlockMediaPreviewCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(hasVipOffer: Boolean, isExtDialog: Boolean, hasSupportInfo: Boolean): Boolean =
            hasVipOffer && !hasSupportInfo && !isExtDialog
}
