/*
 * Shows the auth landing screen. It inflates the layout, loads the banner image, and makes the
 * agreement text clickable. Each time the fragment starts, it fills that text with link spans from
 * the view model, colored with the theme's primary color. The views are looked up in onCreateView
 * and used in onStart, so onStart depends on onCreateView having run first.
 */
package gs.kama.auth.presentation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.getAttrColor
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.CrashCollector

import gs.kama.auth.R

class LandingFragment : DaggerBaseFragment<ILandingViewModel>() {

    companion object {
        const val TAG = "Landing"
    }

    private lateinit var agreement: TextView
    private lateinit var agreementCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auth_landing, container, false)
        // Decoding a large drawable can throw OutOfMemoryError. Here it is logged, and the screen
        // is shown without the banner instead of crashing.
        try {
            view.findViewById<ImageView>(R.id.landing_banner).setImageResource(R.drawable.landing_banner)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }

        agreement = view.findViewById(R.id.agreement)
        // Without LinkMovementMethod, taps on the UrlSpans set in onStart would not reach their
        // click handlers.
        agreement.movementMethod = LinkMovementMethod.getInstance()
        agreementCheckBox = view.findViewById(R.id.agreement_checkbox)

        return view
    }

    override fun onStart() {
        super.onStart()

        // context is null when the fragment is detached, and then the agreement text is left as it
        // was.
        context?.also { context ->
            val agreementLink = viewModel.getAgreementLinkText(context.getAttrColor(R.attr.themePrimary))
            agreement.text = agreementLink
        }
    }
}
