/*
 * Products screen for a billing service. It is an MviBaseFragment that inflates the products
 * layout, emits BillingServiceIntent values and renders BillingServiceViewState through the base
 * class hooks.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.R
import com.lannetia.billing.databinding.FragmentBillingServiceProductsBinding
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import io.reactivex.Flowable

/**
 * The type arguments tie the view binding, the intent stream and the rendered state to the MVI
 * base contract.
 */
class BillingServiceProductsFragment : MviBaseFragment<FragmentBillingServiceProductsBinding, BillingServiceIntent, BillingServiceViewState>(
    R.layout.fragment_billing_service_products
) {
    override fun initViews() {
        TODO("Not yet implemented")
    }

    override fun startStream() {
        TODO("Not yet implemented")
    }

    override fun intents(): Flowable<BillingServiceIntent> {
        TODO("Not yet implemented")
    }

    override fun render(state: BillingServiceViewState) {
        TODO("Not yet implemented")
    }
}
