/*
 * Builds the billing screen for the SMS-based Google Play payment method: it reuses
 * BillingServiceFragment's rendering and fills the description card with the SMS instruction
 * image, title, text and a "show instruction" button. Tapping the description card hands off to
 * the injected navigator, which opens the instruction screen. Instances are created through
 * getFragment, which packs the currency, service, image and executor ids into the fragment
 * arguments.
 */
package drug.vokrug.activity.billing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.navigator.SmsGoogleBillingNavigator

class SmsGooglePlayBillingFragment: BillingServiceFragment() {

	/**
	 * Must be assigned before the user taps the description card, because the click listener reads
	 * it and an unset lateinit throws.
	 */
	lateinit var navigator: SmsGoogleBillingNavigator

	override fun update(state: BillingState) {
		super.update(state)
		// The listener is set again on every state update; setOnClickListener replaces the earlier
		// one, so the card keeps exactly one handler.
		paymentDescriptionView?.setOnClickListener { view ->
			navigator.showInstruction(requireActivity())
		}
	}

	override fun updatePaymentDescription() {
		imageView.setImageResource(R.drawable.ic_sms_instruction)
		textView.visibility = View.VISIBLE
		textView.text = L10n.localize("sms_google_info_title")
		subTextView.text = L10n.localize("sms_google_info_text")
		// The button lookup is null-safe, so a description layout without header_billing_button
		// just shows no button.
		paymentDescriptionView.findViewById<TextView>(R.id.header_billing_button)?.let { button ->
			button.visibility = View.VISIBLE
			button.text = L10n.localize("show_instruction")
		}
	}

	companion object {
		@JvmStatic
		fun getFragment(dvCurrencyId: Long, paidService: PaidService?,
						paymentService: IPaymentService, imageId: Long, executorUnique: Long): SmsGooglePlayBillingFragment {
			val fragment = SmsGooglePlayBillingFragment()
			val args = Bundle()
			args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
			args.putSerializable("PAID_SERVICE", paidService)
			// Only the payment service's class simple name is stored, not the service object, so
			// the reader has to map that name back to a service.
			args.putString("PAYMENT_SERVICE_KEY", paymentService.javaClass.simpleName)
			args.putLong("EXECUTOR", executorUnique)
			args.putLong("IMAGE_ID_KEY", imageId)
			fragment.arguments = args
			return fragment
		}
	}

}
