/*
 * Payment service header: a theme attribute for the icon, plus a title and text.
 */
package com.lannetia.billing.presentation

import androidx.annotation.AttrRes

data class PaymentServiceInfoViewState(
    @AttrRes val iconAttrId: Int,
    val title: String,
    val text: String
)
